/*
 * Wraps one VersionInfo as a BasicResponse; data is set at construction or later through setData,
 * and stays null after the no-argument constructor.
 */
package co.dalvevel.izmb.api.model.version;

import co.dalvevel.izmb.model.BasicResponse;
import co.dalvevel.izmb.model.version.VersionInfo;

public class VersionInfoResponse extends BasicResponse {

    private VersionInfo data;

    public VersionInfoResponse(VersionInfo data) {
        this.data = data;
    }

    public VersionInfo getData() {
        return data;
    }

    public void setData(VersionInfo data) {
        this.data = data;
    }

    public VersionInfoResponse() {
    }
}
