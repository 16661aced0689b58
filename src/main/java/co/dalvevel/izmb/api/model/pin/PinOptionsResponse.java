/*
 * Response listing the PIN options offered; getItems returns the stored list.
 */
package co.dalvevel.izmb.api.model.pin;

import co.dalvevel.izmb.model.BasicResponse;

import java.util.List;

public class PinOptionsResponse extends BasicResponse {
    private List<PinOption> items;

    public List<PinOption> getItems() {
        return items;
    }
}
