/*
 * Request to order a cheque book for one deposit account. It combines the customer identifier, the
 * bank and its token, the deposit number and type, and how many leaves the book should have.
 */
package co.dalvevel.izmb.api.model.otc;

import co.dalvevel.izmb.api.model.BasicRequest;

public class RegisterChequeBookRequest extends BasicRequest {
    private String bank;
    private String bankToken;
    private String depositNumber;
    /**
     * An int with no range check here; zero or a negative count is stored as given.
     */
    private int leavesCount;
    private String depositType;

    public RegisterChequeBookRequest(String cif, String bank, String bankToken, String depositNumber, int leavesCount, String depositType) {
        super(cif);
        this.bank = bank;
        this.bankToken = bankToken;
        this.depositNumber = depositNumber;
        this.leavesCount = leavesCount;
        this.depositType = depositType;
    }
}
