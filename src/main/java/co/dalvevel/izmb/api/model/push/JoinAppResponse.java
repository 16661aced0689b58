/*
 * Holds the reply to a join request: an app id, a device id and a user id read from the snake_case
 * keys in the annotations, plus the status kept by BasicResponse.
 */
package co.dalvevel.izmb.api.model.push;

import com.google.gson.annotations.SerializedName;

import co.dalvevel.izmb.model.BasicResponse;

public class JoinAppResponse extends BasicResponse {

    @SerializedName("app_id")
    private String appId;
    @SerializedName("device_uuid")
    private String deviceUUID;
    @SerializedName("user_id")
    private String userId;


    public String getAppId() {
        return appId;
    }

    public String getDeviceUUID() {
        return deviceUUID;
    }

    /**
     * Reads the status field inherited from BasicResponse directly, so this override and the
     * parent see the same value.
     */
    @Override
    public int getStatus() {
        return status;
    }

    public String getUserId() {
        return userId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setDeviceUUID(String deviceUUID) {
        this.deviceUUID = deviceUUID;
    }

    @Override
    public void setStatus(int status) {
        this.status = status;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
