/*
 * Request registering a user's device by username, device id, platform, model and build version.
 */
package co.dalvevel.izmb.api.model.profile;

import co.dalvevel.izmb.api.model.BasicRequest;

public class RegisterRequest extends BasicRequest {
    private String username;
    private String deviceId;
    private String platform;
    private String model;
    private String buildVersion;

    /**
     * Uses BasicRequest's no-argument constructor, so no cif is set.
     */
    public RegisterRequest(String username, String deviceId, String platform, String model, String buildVersion) {
        this.username = username;
        this.deviceId = deviceId;
        this.platform = platform;
        this.model = model;
        this.buildVersion = buildVersion;
    }
}
