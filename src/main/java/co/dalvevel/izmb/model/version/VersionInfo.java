/*
 * Holds an app version's name, code, status and two links, and decides from the status whether the
 * update is required.
 */
package co.dalvevel.izmb.model.version;

import java.io.Serializable;

public class VersionInfo implements Serializable {
    private String versionName;
    /**
     * A boxed Integer, so it can be null when no code was given.
     */
    private Integer versionCode;
    private String versionStatus;
    private String downloadUrl;
    private String moreInfoUrl;

    public VersionInfo(String versionName, Integer versionCode, String versionStatus, String downloadUrl, String moreInfoUrl) {
        this.versionName = versionName;
        this.versionCode = versionCode;
        this.versionStatus = versionStatus;
        this.downloadUrl = downloadUrl;
        this.moreInfoUrl = moreInfoUrl;
    }

    public String getVersionName() {
        return versionName;
    }

    public Integer getVersionCode() {
        return versionCode;
    }

    public String getVersionStatus() {
        return versionStatus;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public String getMoreInfoUrl() {
        return moreInfoUrl;
    }

    /**
     * Only the exact text "OPTIONAL" makes the update optional; null, "optional" or any other
     * status counts as required.
     */
    public boolean isRequired() {
        return !"OPTIONAL".equals(versionStatus);
    }
}
