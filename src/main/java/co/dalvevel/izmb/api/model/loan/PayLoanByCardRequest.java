/*
 * Request to pay a loan with a card. It adds the card number, PIN, expiry and CVV2 to the customer
 * identifier.
 */
package co.dalvevel.izmb.api.model.loan;

public class PayLoanByCardRequest extends PayLoanRequest {
    private String pan;
    private String pin;
    private String expireDate;
    private String cvv2;

    public PayLoanByCardRequest(String cif, String pan, String pin, String expireDate, String cvv2) {
        // Passes null as the loan number, so a card payment carries no loanNumber of its own.
        super(cif, null);
        this.pan = pan;
        this.pin = pin;
        this.expireDate = expireDate;
        this.cvv2 = cvv2;
    }
}
