/*
 * Response wrapping one FlightDetails object in its data field.
 */
package co.dalvevel.izmb.api.model.flight;

import co.dalvevel.izmb.model.BasicResponse;

public class FlightDetailsResponse extends BasicResponse {
    private FlightDetails data;

    public FlightDetails getData() {
        return data;
    }
}
