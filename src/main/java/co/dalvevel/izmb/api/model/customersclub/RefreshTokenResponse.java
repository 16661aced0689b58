/*
 * Maps a JSON reply onto the IsSuccess, ErrorCode and Message status values plus a RefreshToken
 * and an access-token creation date kept as raw text. No constructor is declared, so fields start
 * at Java defaults (false, 0, null) and keep them when a key is absent from the JSON.
 */
package co.dalvevel.izmb.api.model.customersclub;

import com.google.gson.annotations.SerializedName;

public class RefreshTokenResponse {

    /**
     * The field is spelled accessTokenCreteDate while its SerializedName key reads AccessTokenCreateDate. The
     * getter and setter follow the field spelling.
     */
    @SerializedName("AccessTokenCreateDate")
    private String accessTokenCreteDate;

    @SerializedName("ErrorCode")
    private int errorCode;

    @SerializedName("IsSuccess")
    private boolean isSuccess;

    @SerializedName("Message")
    private String message;

    @SerializedName("RefreshToken")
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

    /**
     * Writes the isSuccess field; bean-style tools see a property named success here, while Gson
     * goes by the field and its IsSuccess key.
     */
    public void setSuccess(boolean success) {
        isSuccess = success;
    }
}
