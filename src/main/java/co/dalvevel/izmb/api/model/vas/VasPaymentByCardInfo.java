/*
 * Card-specific payment details for value-added services. It adds the bank token, PIN, expiration
 * and CVV2 to the base VasPaymentInfo.
 */
package co.dalvevel.izmb.api.model.vas;

public class VasPaymentByCardInfo extends VasPaymentInfo {
    private String bankToken;
    private String sourcePin;
    private String sourceExpiration;
    private String sourceCvv2;

    public VasPaymentByCardInfo(String token, String bank, String bankToken, String source, String sourcePin, String sourceExpiration, String sourceCvv2) {
        // Passes the literal "card" as the third argument to VasPaymentInfo, so every instance of
        // this class is marked as a card payment.
        super(token, bank, "card", source);
        this.bankToken = bankToken;
        this.sourcePin = sourcePin;
        this.sourceExpiration = sourceExpiration;
        this.sourceCvv2 = sourceCvv2;
    }
}
