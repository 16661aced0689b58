/*
 * Search results as a list of Flight offers, each Parcelable for passing between components.
 */
package co.dalvevel.izmb.api.model.flight;

import co.dalvevel.izmb.model.BasicResponse;

import java.util.List;

public class SearchFlightResponse extends BasicResponse {
    private List<Flight> items;

    public List<Flight> getItems() {
        return items;
    }
}
