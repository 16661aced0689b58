/*
 * Builds the body of a join request that registers a device for push delivery. The constructor
 * takes only the device id and push token and fills every other field with fixed defaults, which
 * the setters can change before the object is serialized. Gson's SerializedName annotations send
 * four fields and the oneSignal flag under the snake_case keys written in them, while unannotated
 * fields go out under their own names.
 */
package co.dalvevel.izmb.api.model.push;

import com.google.gson.annotations.SerializedName;

public class JoinAppRequest {

    @SerializedName("device_uuid")
    private String deviceUUID;
    @SerializedName("onesignal_token")
    private String oneSignalToken;
    @SerializedName("app_id")
    private String appId;
    @SerializedName("app_auth")
    private String appAuth;
    private boolean integrate;
    private boolean sms;
    private boolean email;
    private boolean push;
    @SerializedName("onesignal")
    private boolean oneSignal;
    private String os;

    /**
     * By default only the push and onesignal channels are on: push and oneSignal are true, sms,
     * email and integrate are false, and os is the string android.
     */
    public JoinAppRequest(String deviceUUID, String oneSignalToken) {
        this.deviceUUID = deviceUUID;
        this.oneSignalToken = oneSignalToken;
        this.appId = "YOUR_APP_ID";
        this.appAuth = "YOUR_APP_AUTH";
        this.integrate = false;
        this.sms = false;
        this.email = false;
        this.push = true;
        this.oneSignal = true;
        this.os = "android";

    }

    public String getAppAuth() {
        return appAuth;
    }

    public String getAppId() {
        return appId;
    }

    public String getDeviceUUID() {
        return deviceUUID;
    }

    /**
     * Named getOS, but Gson reads the os field directly, so the JSON key stays os whatever the
     * accessor is called.
     */
    public String getOS() {
        return os;
    }

    public String getOneSignalToken() {
        return oneSignalToken;
    }

    public boolean isEmail() {
        return email;
    }

    public boolean isIntegrate() {
        return integrate;
    }

    public boolean isOneSignal() {
        return oneSignal;
    }

    public boolean isPush() {
        return push;
    }

    public boolean isSms() {
        return sms;
    }

    public void setAppAuth(String appAuth) {
        this.appAuth = appAuth;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setDeviceUUID(String deviceUUID) {
        this.deviceUUID = deviceUUID;
    }

    public void setEmail(boolean email) {
        this.email = email;
    }

    public void setIntegrate(boolean integrate) {
        this.integrate = integrate;
    }

    public void setOS(String os) {
        this.os = os;
    }

    public void setOneSignal(boolean oneSignal) { this.oneSignal = oneSignal; }

    public void setOneSignalToken(String oneSignalToken) { this.oneSignalToken = oneSignalToken; }

    public void setPush(boolean push) {
        this.push = push;
    }

    public void setSms(boolean sms) {
        this.sms = sms;
    }
}
