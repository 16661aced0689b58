/*
 * Flight search query by departure date, origin, destination, passenger counts and cabin type.
 */
package co.dalvevel.izmb.api.model.flight;

import co.dalvevel.izmb.api.model.BasicRequest;

public class SearchFlightRequest extends BasicRequest {
    private long departureDate;
    private String origin;
    private String destination;
    /**
     * Passenger counts are plain ints taken from the constructor, for example 2 adults, 1 child
     * and 0 infants.
     */
    private int adults;
    private int children;
    private int infants;
    private String cabinType;

    public SearchFlightRequest(long departureDate, String origin, String destination, int adults, int children, int infants, String cabinType) {
        this.departureDate = departureDate;
        this.origin = origin;
        this.destination = destination;
        this.adults = adults;
        this.children = children;
        this.infants = infants;
        this.cabinType = cabinType;
    }
}
