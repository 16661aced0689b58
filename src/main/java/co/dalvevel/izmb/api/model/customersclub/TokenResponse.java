package co.dalvevel.izmb.api.model.customersclub;

import a5.c_2;

/**
 * This is a different type from the customer package TokenResponse. All its fields are mutable and
 * start as null, 0 or false until set.
 */
public class TokenResponse {
    @c_2("AccessToken")
    private String accessToken;

    /**
     * Both creation dates are kept as raw strings, and nothing here parses or checks their format.
     */
    @c_2("AccessTokenCreateDate")
    private String accessTokenCreateDate;

    @c_2("CustomerNumber")
    private String customerNumber;

    @c_2("ErrorCode")
    private int errorCode;

    @c_2("IsSuccess")
    private boolean isSuccess;

    @c_2("Message")
    private String message;

    @c_2("Mobile")
    private String mobile;

    @c_2("Password")
    private String password;

    @c_2("RefreshToken")
    private String refreshToken;

    @c_2("RefreshTokenCreateDate")
    private String refreshTokenCreateDate;

    @c_2("Username")
    private String username;

    public String getAccessToken() {
        return accessToken;
    }

    public String getAccessTokenCreateDate() {
        return accessTokenCreateDate;
    }

    public String getCustomerNumber() {
        return customerNumber;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getMessage() {
        return message;
    }

    public String getMobile() {
        return mobile;
    }

    public String getPassword() {
        return password;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public String getRefreshTokenCreateDate() {
        return refreshTokenCreateDate;
    }

    public String getUsername() {
        return username;
    }

    public boolean isSuccess() {
        return isSuccess;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public void setAccessTokenCreateDate(String accessTokenCreateDate) {
        this.accessTokenCreateDate = accessTokenCreateDate;
    }

    public void setCustomerNumber(String customerNumber) {
        this.customerNumber = customerNumber;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }

    public void setRefreshTokenCreateDate(String refreshTokenCreateDate) {
        this.refreshTokenCreateDate = refreshTokenCreateDate;
    }

    /**
     * The setter is setSuccess and the getter is isSuccess(), so the bean property is named
     * success, not isSuccess.
     */
    public void setSuccess(boolean success) {
        isSuccess = success;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
