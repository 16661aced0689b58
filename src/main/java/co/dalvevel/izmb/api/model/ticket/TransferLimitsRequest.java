/*
 * Request for transfer limits, given a bank token, the bank and a transfer type string.
 */
package co.dalvevel.izmb.api.model.ticket;

import co.dalvevel.izmb.api.model.BasicRequest;

public class TransferLimitsRequest extends BasicRequest {
    private String bankToken;
    private String bank;
    private String transferType;

    /**
     * Uses BasicRequest's no-argument constructor, so no cif is set.
     */
    public TransferLimitsRequest(String bankToken, String bank, String transferType) {
        this.bankToken = bankToken;
        this.bank = bank;
        this.transferType = transferType;
    }
}
