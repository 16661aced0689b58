/*
 * Response listing FlightHistory entries, each pairing a flight with passengers and a status.
 */
package co.dalvevel.izmb.api.model.flight;

import co.dalvevel.izmb.model.BasicResponse;

import java.util.List;

public class FlightHistoryResponse extends BasicResponse {
    private List<FlightHistory> items;

    public List<FlightHistory> getItems() {
        return items;
    }
}
