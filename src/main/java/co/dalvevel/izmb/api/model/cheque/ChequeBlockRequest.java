/*
 * Request to block one cheque, naming it by bank, bank token, deposit number and cheque number.
 */
package co.dalvevel.izmb.api.model.cheque;

import co.dalvevel.izmb.api.model.BasicRequest;

public class ChequeBlockRequest extends BasicRequest {
    private String bank;
    private String bankToken;
    private String depositNumber;
    private String chequeNumber;

    /**
     * Passes cif to the superclass; the rest are kept as strings exactly as given, with no
     * trimming or validation here.
     */
    public ChequeBlockRequest(String cif, String bank, String bankToken, String depositNumber, String chequeNumber) {
        super(cif);
        this.bank = bank;
        this.bankToken = bankToken;
        this.depositNumber = depositNumber;
        this.chequeNumber = chequeNumber;
    }
}
