/*
 * Reservation result: an amount as a long and a reserve code, read through getters.
 */
package co.dalvevel.izmb.api.model.flight;

import co.dalvevel.izmb.model.BasicResponse;

public class ReserveFlightResponse extends BasicResponse {
    private long amount;
    private String reserveCode;

    public long getAmount() {
        return amount;
    }

    public String getReserveCode() {
        return reserveCode;
    }
}
