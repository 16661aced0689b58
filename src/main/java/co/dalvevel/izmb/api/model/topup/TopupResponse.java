/*
 * Result of a top-up, holding only an external transaction id.
 */
package co.dalvevel.izmb.api.model.topup;

import co.dalvevel.izmb.model.BasicResponse;

public class TopupResponse extends BasicResponse {
    private String externalTxId;

    public String getExternalTxId() {
        return externalTxId;
    }
}
