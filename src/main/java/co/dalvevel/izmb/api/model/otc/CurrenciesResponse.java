/*
 * Response listing currencies. getItems returns the stored list itself, which is null if none was
 * set.
 */
package co.dalvevel.izmb.api.model.otc;

import co.dalvevel.izmb.model.BasicResponse;

import java.util.List;

public class CurrenciesResponse extends BasicResponse {
    private List<Currency> items;

    public List<Currency> getItems() {
        return items;
    }
}
