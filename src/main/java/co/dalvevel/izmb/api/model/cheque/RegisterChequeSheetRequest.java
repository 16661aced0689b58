/*
 * Request to register one cheque sheet: check owner's id and name, a reference owner id, the
 * deposit, amount and issue date, plus bank and bank token.
 */
package co.dalvevel.izmb.api.model.cheque;

import co.dalvevel.izmb.api.model.BasicRequest;

public class RegisterChequeSheetRequest extends BasicRequest {
    private String bankToken;
    private String bank;
    private String referenceOwnerId;
    private String checkOwnerId;
    private String checkOwnerName;
    private String depositNumber;
    /**
     * Amount and issue date are primitive longs, so zero can't be told apart from an unset value.
     */
    private long amount;
    private long issueDate;

    /**
     * bankToken comes before bank here, the reverse of the other cheque requests, so positional
     * arguments must follow this order; cif goes to BasicRequest.
     */
    public RegisterChequeSheetRequest(String cif, String bankToken, String bank, String referenceOwnerId, String checkOwnerId, String checkOwnerName, String depositNumber, long amount, long issueDate) {
        super(cif);
        this.bankToken = bankToken;
        this.bank = bank;
        this.referenceOwnerId = referenceOwnerId;
        this.checkOwnerId = checkOwnerId;
        this.checkOwnerName = checkOwnerName;
        this.depositNumber = depositNumber;
        this.amount = amount;
        this.issueDate = issueDate;
    }
}
