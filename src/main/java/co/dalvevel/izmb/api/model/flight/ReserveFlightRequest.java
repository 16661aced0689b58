/*
 * Reservation request for a best-fare id and cabin type with a passenger list.
 */
package co.dalvevel.izmb.api.model.flight;

import co.dalvevel.izmb.api.model.BasicRequest;
import co.dalvevel.izmb.db.entity.Passenger;

import java.util.List;

public class ReserveFlightRequest extends BasicRequest {
    private String bestFareId;
    private String cabinType;
    private List<Passenger> passengers;

    /**
     * The passenger list is stored by reference, so later changes to it by the caller show up
     * here.
     */
    public ReserveFlightRequest(String bestFareId, String cabinType, List<Passenger> passengers) {
        this.bestFareId = bestFareId;
        this.cabinType = cabinType;
        this.passengers = passengers;
    }
}
