/*
 * Password change request holding a bank token, the current password and the new one.
 */
package co.dalvevel.izmb.api.model.customer;

import co.dalvevel.izmb.api.model.BasicRequest;

public class ChangePasswordRequest extends BasicRequest {
    private String bankToken;
    private String password;
    private String newPassword;

    /**
     * Uses BasicRequest's no-argument constructor; nothing here compares the two passwords.
     */
    public ChangePasswordRequest(String bankToken, String password, String newPassword) {
        this.bankToken = bankToken;
        this.password = password;
        this.newPassword = newPassword;
    }
}
