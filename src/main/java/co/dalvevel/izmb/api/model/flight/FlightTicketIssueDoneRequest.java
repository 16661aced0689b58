/*
 * Completes ticket issue with payment type, bank, reservation number, cache token, amount and PIN.
 */
package co.dalvevel.izmb.api.model.flight;

import co.dalvevel.izmb.api.model.BasicRequest;

public class FlightTicketIssueDoneRequest extends BasicRequest {
    private String type;
    private String bank;
    private String reservationNumber;
    private String cacheToken;
    private String amount;
    private String pin;

    /**
     * Amount is a String here while ReserveFlightResponse returns it as a long, so it must be
     * converted before this is built.
     */
    public FlightTicketIssueDoneRequest(String type, String bank, String reservationNumber, String cacheToken, String amount, String pin) {
        this.type = type;
        this.bank = bank;
        this.reservationNumber = reservationNumber;
        this.cacheToken = cacheToken;
        this.amount = amount;
        this.pin = pin;
    }
}
