package co.dalvevel.izmb.api.model.customersclub;

import a5.c_2;

public class RefreshTokenResponse {

    /**
     * The field is spelled accessTokenCreteDate while its c_2 key reads AccessTokenCreateDate. The
     * getter and setter follow the field spelling.
     */
    @c_2("AccessTokenCreateDate")
    private String accessTokenCreteDate;

    /**
     * errorCode and isSuccess are primitives, so when they are not filled in they read 0 and
     * false.
     */
    @c_2("ErrorCode")
    private int errorCode;

    @c_2("IsSuccess")
    private boolean isSuccess;

    @c_2("Message")
    private String message;

    @c_2("RefreshToken")
    private String refreshToken;

    public String getAccessTokenCreteDate() {
        return accessTokenCreteDate;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getMessage() {
        return message;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public boolean isSuccess() {
        return isSuccess;
    }

    public void setAccessTokenCreteDate(String accessTokenCreteDate) {
        this.accessTokenCreteDate = accessTokenCreteDate;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }

    public void setSuccess(boolean success) {
        isSuccess = success;
    }
}
