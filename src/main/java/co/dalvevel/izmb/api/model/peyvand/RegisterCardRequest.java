/*
 * Request that completes card registration. It names the branch, bank and issuer name, the card
 * number, the username and the cardholder's name.
 */
package co.dalvevel.izmb.api.model.peyvand;

import co.dalvevel.izmb.api.model.BasicRequest;

public class RegisterCardRequest extends BasicRequest {
    private String branchCode;
    private String bank;
    private String isoName;
    private String pan;
    private String username;
    private String cardOwnerName;

    /**
     * Uses BasicRequest's no-argument constructor, so no cif is set. All six values are required
     * by this constructor, and none is checked here.
     */
    public RegisterCardRequest(String branchCode, String bank, String isoName, String pan, String username, String cardOwnerName) {
        this.branchCode = branchCode;
        this.bank = bank;
        this.isoName = isoName;
        this.pan = pan;
        this.username = username;
        this.cardOwnerName = cardOwnerName;
    }
}
