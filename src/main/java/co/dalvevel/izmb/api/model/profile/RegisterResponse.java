/*
 * Holds the result of a registration call: a mobile number, an identifier string and a first-login
 * flag, on top of the status, message and detail passed to BasicResponse.
 */
package co.dalvevel.izmb.api.model.profile;

import co.dalvevel.izmb.model.BasicResponse;

public class RegisterResponse extends BasicResponse {

    private String mobileNumber;
    private String uuid;
    private boolean firstLogin;

    public RegisterResponse(int status, String message, String detail, String mobileNumber, String uuid, boolean firstLogin) {
        super(status, message, detail);
        this.mobileNumber = mobileNumber;
        this.uuid = uuid;
        this.firstLogin = firstLogin;
    }

    /**
     * Leaves every own field at its Java default, so the getters return null and false unless the
     * fields are filled by other means.
     */
    public RegisterResponse() {
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public String getUuid() {
        return uuid;
    }

    public boolean isFirstLogin() {
        return firstLogin;
    }

    /**
     * Prints only this class's three fields; the status, message and detail from BasicResponse are
     * left out.
     */
    @Override
    public String toString() {
        return "RegisterResponse{" +
                "mobileNumber='" + mobileNumber + '\'' +
                ", uuid='" + uuid + '\'' +
                ", firstLogin=" + firstLogin +
                '}';
    }
}
