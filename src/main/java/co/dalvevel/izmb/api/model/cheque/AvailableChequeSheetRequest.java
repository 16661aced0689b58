/*
 * Request for the available cheque sheets of one deposit, identified by bank, bank token and
 * deposit number.
 */
package co.dalvevel.izmb.api.model.cheque;

import co.dalvevel.izmb.api.model.BasicRequest;

public class AvailableChequeSheetRequest extends BasicRequest {
    private String bank;
    private String bankToken;
    private String depositNumber;

    /**
     * cif goes to BasicRequest; the other three values are stored here with no getters.
     */
    public AvailableChequeSheetRequest(String cif, String bank, String bankToken, String depositNumber) {
        super(cif);
        this.bank = bank;
        this.bankToken = bankToken;
        this.depositNumber = depositNumber;
    }
}
