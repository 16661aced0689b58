/*
 * Response that extends BasicResponse and carries a list of Branch entities as its only payload.
 */
package co.dalvevel.izmb.api.model.branch;

import co.dalvevel.izmb.db.entity.Branch;
import co.dalvevel.izmb.model.BasicResponse;

import java.util.ArrayList;
import java.util.List;

public class BranchesResponse extends BasicResponse {
    private final List<Branch> items;

    /**
     * Starting with an empty ArrayList means getItems is non-null when this constructor is used.
     */
    public BranchesResponse() {
        this.items = new ArrayList<>();
    }

    /**
     * The given list reference is stored as is, so a null argument yields a null getItems, and
     * later changes to that list show through here.
     */
    public BranchesResponse(List<Branch> items) {
        this.items = items;
    }

    public List<Branch> getItems() {
        return items;
    }
}
