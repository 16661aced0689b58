/*
 * Holds, in final fields, a customer's code, names, gender and last login date, two session ids
 * (sessionID and tmpSessionId), an encryptCode, the usernameChangeRequired and
 * passwordChangeRequired flags and passwordChangeDaysLeft. Every value is fixed by the one
 * constructor and read back through getters only.
 */
package co.dalvevel.izmb.api.model.customer;

import java.util.Date;

public class TokenResponse {

    private final String code;
    private final String foreignName;
    private final String gender;
    /**
     * The Date is returned by reference from getLastLoginDate, so a caller that mutates it changes
     * what this object reports.
     */
    private final Date lastLoginDate;
    private final String name;
    private final String sessionID;
    private final String tmpSessionId;
    private final String encryptCode;
    private final boolean usernameChangeRequired;
    private final boolean passwordChangeRequired;
    private final int passwordChangeDaysLeft;

    /**
     * Takes eleven positional arguments; the two booleans are adjacent and usernameChangeRequired
     * comes first, so swapping them compiles and silently inverts both flags.
     */
    public TokenResponse(String code, String foreignName, String gender, Date lastLoginDate, String name, String sessionID, String tmpSessionId, String encryptCode, boolean usernameChangeRequired, boolean passwordChangeRequired, int passwordChangeDaysLeft) {
        this.code = code;
        this.foreignName = foreignName;
        this.gender = gender;
        this.lastLoginDate = lastLoginDate;
        this.name = name;
        this.sessionID = sessionID;
        this.tmpSessionId = tmpSessionId;
        this.encryptCode = encryptCode;
        this.usernameChangeRequired = usernameChangeRequired;
        this.passwordChangeRequired = passwordChangeRequired;
        this.passwordChangeDaysLeft = passwordChangeDaysLeft;
    }

    public String getCode() {
        return code;
    }

    public String getEncryptCode() {
        return encryptCode;
    }

    public String getForeignName() {
        return foreignName;
    }

    public String getGender() {
        return gender;
    }

    public Date getLastLoginDate() {
        return lastLoginDate;
    }

    public String getName() {
        return name;
    }

    public int getPasswordChangeDaysLeft() {
        return passwordChangeDaysLeft;
    }

    public String getSessionID() {
        return sessionID;
    }

    public String getTmpSessionId() {
        return tmpSessionId;
    }

    public boolean isPasswordChangeRequired() {
        return passwordChangeRequired;
    }

    public boolean isUsernameChangeRequired() {
        return usernameChangeRequired;
    }

    @Override
    public String toString() {
        // Prints only code, foreignName, gender, lastLoginDate, name and sessionID; tmpSessionId,
        // encryptCode and the three password or username change fields are left out of the text.
        return "TokenResponse{" +
                "code='" + code + '\'' +
                ", foreignName='" + foreignName + '\'' +
                ", gender='" + gender + '\'' +
                ", lastLoginDate=" + lastLoginDate +
                ", name='" + name + '\'' +
                ", sessionID='" + sessionID + '\'' +
                '}';
    }
}
