/*
 * Carries a username change request on top of whatever BasicRequest holds: bankToken, the current
 * username and password, and newUsername. All four are set together by the constructor and each
 * can be replaced later through its own setter.
 */
package co.dalvevel.izmb.api.model.customer;

import co.dalvevel.izmb.api.model.BasicRequest;

public class ChangeUsernameRequest extends BasicRequest {

    private String bankToken;
    private String username;
    private String password;
    private String newUsername;

    /**
     * Stores the arguments in the order given without checks, so null or empty strings pass
     * through unchanged into the getters.
     */
    public ChangeUsernameRequest(String bankToken, String username, String password, String newUsername) {
        this.bankToken = bankToken;
        this.username = username;
        this.password = password;
        this.newUsername = newUsername;
    }

    public String getBankToken() {
        return bankToken;
    }

    public String getNewUsername() {
        return newUsername;
    }

    public String getPassword() {
        return password;
    }

    public String getUsername() {
        return username;
    }

    public void setBankToken(String bankToken) {
        this.bankToken = bankToken;
    }

    public void setNewUsername(String newUsername) {
        this.newUsername = newUsername;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
