/*
 * Response whose items are Airport objects from the database entity package, with no separate
 * network type.
 */
package co.dalvevel.izmb.api.model.flight;

import co.dalvevel.izmb.db.entity.Airport;
import co.dalvevel.izmb.model.BasicResponse;

import java.util.List;

public class AirportListResponse extends BasicResponse {
    private List<Airport> items;

    public List<Airport> getItems() {
        return items;
    }
}
