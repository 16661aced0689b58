/*
 * Response listing Passenger objects from the database entity package, with no separate network
 * type.
 */
package co.dalvevel.izmb.api.model.flight;

import co.dalvevel.izmb.db.entity.Passenger;
import co.dalvevel.izmb.model.BasicResponse;

import java.util.List;

public class PassengerListResponse extends BasicResponse {
    private List<Passenger> items;

    public List<Passenger> getItems() {
        return items;
    }
}
