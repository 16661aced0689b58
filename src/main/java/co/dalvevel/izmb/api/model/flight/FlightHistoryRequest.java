/*
 * Filtered, paged flight history query by date range, origin, destination and status.
 */
package co.dalvevel.izmb.api.model.flight;

import co.dalvevel.izmb.api.model.BasicRequest;

public class FlightHistoryRequest extends BasicRequest {
    /**
     * Dates are boxed Longs, so callers can pass null, whereas page and limit are ints and always
     * carry a number.
     */
    private Long fromDate;
    private Long toDate;
    private String from;
    private String to;
    private FlightStatus status;
    private int page;
    private int limit;

    public FlightHistoryRequest(Long fromDate, Long toDate, String from, String to, FlightStatus status, int page, int limit) {
        this.fromDate = fromDate;
        this.toDate = toDate;
        this.from = from;
        this.to = to;
        this.status = status;
        this.page = page;
        this.limit = limit;
    }
}
