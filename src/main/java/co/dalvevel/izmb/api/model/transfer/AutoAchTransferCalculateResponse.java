/*
 * Carries a list of strings on top of a basic response; the no-argument constructor starts with an
 * empty list, while the other constructor keeps the given list as is.
 */
package co.dalvevel.izmb.api.model.transfer;

import co.dalvevel.izmb.model.BasicResponse;

import java.util.ArrayList;
import java.util.List;

public class AutoAchTransferCalculateResponse extends BasicResponse {
    private List<String> items ;

    public AutoAchTransferCalculateResponse() {
        items = new ArrayList<String>();
    }

    public AutoAchTransferCalculateResponse(List<String> items) {
        this.items = items;
    }


    public List<String> getItems() {
        return this.items;
    }
}
