/*
 * Request to cancel an automatic transfer, sending the customer identifier and a bank token.
 */
package co.dalvevel.izmb.api.model.transfer;

import co.dalvevel.izmb.api.model.BasicRequest;

public class AutoTransferCancelRequest extends BasicRequest {
    private String bankToken;

    public AutoTransferCancelRequest(String cif, String bankToken) {
        super(cif);
        this.bankToken = bankToken;
    }
}
