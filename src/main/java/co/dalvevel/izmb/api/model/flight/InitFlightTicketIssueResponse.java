/*
 * Reply to a ticket-issue start, giving a trace code and a transaction serial.
 */
package co.dalvevel.izmb.api.model.flight;

import co.dalvevel.izmb.model.BasicResponse;

public class InitFlightTicketIssueResponse extends BasicResponse {
    private String traceCode;
    private String txSerial;

    public String getTraceCode() {
        return traceCode;
    }

    public String getTxSerial() {
        return txSerial;
    }
}
