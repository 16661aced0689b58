/*
 * Mutable contract for a kyc token string and a validity flag, each with a getter and setter.
 */
package co.dalvevel.sdk.ekyc.model;

public interface Validate {

    String getKycToken();

    boolean getValid();

    void setKycToken(String kycToken);

    void setValid(boolean valid);
}
