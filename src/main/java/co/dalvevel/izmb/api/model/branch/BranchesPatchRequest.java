/*
 * A branch request with an extra boxed lastUpdateDate, which stays null unless it is set.
 */
package co.dalvevel.izmb.api.model.branch;

public class BranchesPatchRequest extends BranchesRequest {
    private Long lastUpdateDate;

    public void setLastUpdateDate(Long lastUpdateDate) {
        this.lastUpdateDate = lastUpdateDate;
    }
}
