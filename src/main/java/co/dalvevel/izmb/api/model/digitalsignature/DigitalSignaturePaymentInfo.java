/*
 * Immutable bundle of payment details: a source with its CVV2, expiration and PIN, plus bank,
 * type, CIF and a long amount. Every field is final and set only by the constructor, so a changed
 * value needs a new instance.
 */
package co.dalvevel.izmb.api.model.digitalsignature;

public class DigitalSignaturePaymentInfo {
    private final String bank;
    private final String sourceCvv2;
    private final String sourceExpiration;
    private final String source;
    private final String type;
    private final String sourcePin;
    private final String cif;
    /**
     * Held as a whole number in a long; nothing here checks its sign or range.
     */
    private final long amount;

    public DigitalSignaturePaymentInfo(String bank, String sourceCvv2, String sourceExpiration, String source, String type, String sourcePin, String cif, long amount) {
        this.bank = bank;
        this.sourceCvv2 = sourceCvv2;
        this.sourceExpiration = sourceExpiration;
        this.source = source;
        this.type = type;
        this.sourcePin = sourcePin;
        this.cif = cif;
        this.amount = amount;
    }

    public long getAmount() {
        return amount;
    }

    public String getBank() {
        return bank;
    }

    public String getCif() {
        return cif;
    }

    public String getSource() {
        return source;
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

    public String getType() {
        return type;
    }
}
