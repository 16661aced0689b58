/*
 * Starts ticket issue for a fare option id and a cabin type, both stored as strings from the
 * constructor.
 */
package co.dalvevel.izmb.api.model.flight;

import co.dalvevel.izmb.api.model.BasicRequest;

public class InitFlightTicketIssueRequest extends BasicRequest {
    private String fareOptionId;
    private String cabinType;

    public InitFlightTicketIssueRequest(String fareOptionId, String cabinType) {
        this.fareOptionId = fareOptionId;
        this.cabinType = cabinType;
    }
}
