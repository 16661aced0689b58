/*
 * Bill payment details for paying by card. The base type tag is fixed to "card", and the bank
 * token and card credentials (PIN, expiration, CVV2) are added to the base source and amount. The
 * two constructors differ only in whether a request token is passed on to the base request; all
 * added fields are final and have no setters.
 */
package co.dalvevel.izmb.api.model.bill;

public class BillPaymentByCardInfo extends BillPaymentInfo {

    private final String bankToken;
    private final String sourcePin;
    private final String sourceExpiration;
    private final String sourceCvv2;

    public String getBankToken() {
        return bankToken;
    }

    public String getSourceCvv2() {
        return sourceCvv2;
    }

    public String getSourceExpiration() {
        return sourceExpiration;
    }

    public String getSourcePin() {
        return sourcePin;
    }

    /**
     * The token goes to the four-argument base constructor, which hands it to super(token) on
     * BasicRequest.
     */
    public BillPaymentByCardInfo(String token, String bankToken, String source, String sourcePin, String sourceExpiration, String sourceCvv2, long amount) {
        super(token, "card", source, amount);
        this.bankToken = bankToken;
        this.sourcePin = sourcePin;
        this.sourceExpiration = sourceExpiration;
        this.sourceCvv2 = sourceCvv2;
    }

    /**
     * Without a token, the three-argument base constructor is used, and it calls BasicRequest's
     * no-argument constructor implicitly.
     */
    public BillPaymentByCardInfo(String bankToken, String source, String sourcePin, String sourceExpiration, String sourceCvv2, long amount) {
        super("card", source, amount);
        this.bankToken = bankToken;
        this.sourcePin = sourcePin;
        this.sourceExpiration = sourceExpiration;
        this.sourceCvv2 = sourceCvv2;
    }
}
