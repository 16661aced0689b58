/*
 * Maps a JSON token reply onto private fields through Gson's SerializedName keys: access and
 * refresh tokens with their creation dates, the customer number, mobile, username and password,
 * and the IsSuccess, ErrorCode and Message status values. With no declared constructor every field
 * starts at its default and is set only if its key is present, so errorCode reads 0 and isSuccess
 * false when those keys are absent.
 */
package co.dalvevel.izmb.api.model.customersclub;

import com.google.gson.annotations.SerializedName;

/**
 * Shares its simple name with the TokenResponse in the customer package, so code that uses both
 * must refer to one of them by its fully qualified name.
 */
public class TokenResponse {
    @SerializedName("AccessToken")
    private String accessToken;

    /**
     * Both creation dates stay as unparsed strings; any comparison or arithmetic needs a caller to
     * parse them in whatever format the JSON carries.
     */
    @SerializedName("AccessTokenCreateDate")
    private String accessTokenCreateDate;

    @SerializedName("CustomerNumber")
    private String customerNumber;

    @SerializedName("ErrorCode")
    private int errorCode;

    @SerializedName("IsSuccess")
    private boolean isSuccess;

    @SerializedName("Message")
    private String message;

    @SerializedName("Mobile")
    private String mobile;

    @SerializedName("Password")
    private String password;

    @SerializedName("RefreshToken")
    private String refreshToken;

    @SerializedName("RefreshTokenCreateDate")
    private String refreshTokenCreateDate;

    @SerializedName("Username")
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

    public void setSuccess(boolean success) {
        isSuccess = success;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
