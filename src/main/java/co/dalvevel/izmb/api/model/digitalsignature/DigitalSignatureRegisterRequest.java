/*
 * Request pairing a KYC token string with a DigitalSignaturePaymentInfo; both are final and fixed
 * by the constructor.
 */
package co.dalvevel.izmb.api.model.digitalsignature;

public class DigitalSignatureRegisterRequest {
    private final String kycToken;
    /**
     * Stored exactly as passed, so a null payment info stays null.
     */
    private final DigitalSignaturePaymentInfo paymentInfo;

    public DigitalSignatureRegisterRequest(String kycToken, DigitalSignaturePaymentInfo paymentInfo) {
        this.kycToken = kycToken;
        this.paymentInfo = paymentInfo;
    }

    public String getKycToken() {
        return kycToken;
    }

    public DigitalSignaturePaymentInfo getPaymentInfo() {
        return paymentInfo;
    }
}
