/*
 * Request to cancel, suspend or resume one ACH transfer, found by its reference number.
 */
package co.dalvevel.izmb.api.model.transfer;

import co.dalvevel.izmb.api.model.BasicRequest;

public class AchTransferChangeStatusRequest extends BasicRequest {
    private String bank;
    private String bankToken;
    private String referenceNumber;
    /**
     * Holds one of CANCEL, SUSPEND or RESUME. A null passed to the constructor is stored as is.
     */
    private AchTransferChangeAction action;

    public AchTransferChangeStatusRequest(String cif, String bank, String bankToken, String referenceNumber, AchTransferChangeAction action) {
        super(cif);
        this.bank = bank;
        this.bankToken = bankToken;
        this.referenceNumber = referenceNumber;
        this.action = action;
    }
}
