/*
 * Request carrying only the customer identifier, passed straight to BasicRequest.
 */
package co.dalvevel.izmb.api.model.otc;

import co.dalvevel.izmb.api.model.BasicRequest;

public class OTCBasicRequest extends BasicRequest {

    public OTCBasicRequest(String cif) {
        super(cif);
    }
}
