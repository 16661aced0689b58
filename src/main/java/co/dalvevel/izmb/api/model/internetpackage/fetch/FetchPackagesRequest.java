/*
 * Asks for internet packages for an operator type and a mobile number, both stored as strings.
 */
package co.dalvevel.izmb.api.model.internetpackage.fetch;

import co.dalvevel.izmb.api.model.BasicRequest;

public class FetchPackagesRequest extends BasicRequest {
    private String operatorType;
    private String mobile;

    public FetchPackagesRequest(String operatorType, String mobile) {
        this.operatorType = operatorType;
        this.mobile = mobile;
    }
}
