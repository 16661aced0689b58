/*
 * One past reservation: its Flight, passenger list and FlightStatus, read through getters with no
 * setters.
 */
package co.dalvevel.izmb.api.model.flight;

import co.dalvevel.izmb.db.entity.Passenger;

import java.util.List;

public class FlightHistory {
    private Flight detail;
    private List<Passenger> passengers;
    private FlightStatus reservationStatus;

    public Flight getDetail() {
        return detail;
    }

    public List<Passenger> getPassengers() {
        return passengers;
    }

    public FlightStatus getReservationStatus() {
        return reservationStatus;
    }
}
