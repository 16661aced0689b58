/*
 * Payment details for an internet package: bank, card number, expiry, deposit id, CVV2, PIN and
 * amount, all strings.
 */
package co.dalvevel.izmb.api.model.internetpackage.purchase;

public class PaymentInfo {
    private String bank;
    private String cardNumber;
    private String cardExpiryDate;
    private String depositId;
    private String cardCvv2;
    private String pin;
    private String amount;

    /**
     * Card and deposit fields sit side by side; the constructor takes all seven positionally, so
     * argument order must match.
     */
    public PaymentInfo(String bank, String cardNumber, String cardExpiryDate, String depositId, String cardCvv2, String pin, String amount) {
        this.bank = bank;
        this.cardNumber = cardNumber;
        this.cardExpiryDate = cardExpiryDate;
        this.depositId = depositId;
        this.cardCvv2 = cardCvv2;
        this.pin = pin;
        this.amount = amount;
    }
}
