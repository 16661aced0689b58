/*
 * One leg of a flight: airline, departure time, elapsed time and airplane name; Serializable
 * because Flight parcels its route list through Java serialization.
 */
package co.dalvevel.izmb.api.model.flight;

import java.io.Serializable;

public class FlightRoute implements Serializable {
    private Airline airline;
    private long departureDate;
    private int elapseTime;
    private String airplaneName;

    public Airline getAirline() {
        return airline;
    }

    public long getDepartureDate() {
        return departureDate;
    }

    public int getElapseTime() {
        return elapseTime;
    }

    public String getAirplaneName() {
        return airplaneName;
    }

    /**
     * Must stay Serializable too, since it is a field of every serialized FlightRoute.
     */
    public static class Airline implements Serializable {
        private String iataCode;
        private String title;

        public String getIataCode() {
            return iataCode;
        }

        public String getTitle() {
            return title;
        }
    }
}
