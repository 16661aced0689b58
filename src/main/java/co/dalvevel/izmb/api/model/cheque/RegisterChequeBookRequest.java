/*
 * Request to register a cheque book on a deposit. It holds cif through BasicRequest along with the
 * bank token, bank, deposit number and page count, plus an optional branch code and comment.
 */
package co.dalvevel.izmb.api.model.cheque;

import co.dalvevel.izmb.api.model.BasicRequest;

public class RegisterChequeBookRequest extends BasicRequest {
    private final String bankToken;

    private final String depositNumber;

    private final String bank;

    private final int pageCount;

    private String branchCode;

    private String comment;

    /**
     * Argument order is bankToken before bank, the reverse of ChequeSheetsRequest, and a mix-up
     * still compiles because both are Strings; branchCode and comment stay null here.
     */
    public RegisterChequeBookRequest(String cif, String bankToken, String bank, String depositNumber, int pageCount) {
        super(cif);
        this.bankToken = bankToken;
        // Assigns the inherited cif field again after super(cif) has received it, which compiles
        // only because BasicRequest makes cif visible to subclasses.
        this.cif = cif;
        this.depositNumber = depositNumber;
        this.bank = bank;
        this.pageCount = pageCount;
    }

    public String getBank() {
        return bank;
    }

    public String getBankToken() {
        return bankToken;
    }

    public String getBranchCode() {
        return branchCode;
    }

    public String getComment() {
        return comment;
    }

    public String getDepositNumber() {
        return depositNumber;
    }

    public int getPageCount() {
        return pageCount;
    }

    /**
     * Full form, where branchCode and comment sit between bank and depositNumber in the argument
     * list.
     */
    public RegisterChequeBookRequest(String cif, String bankToken, String bank, String branchCode, String comment,
                                     String depositNumber, int pageCount) {
        super(cif);
        this.bankToken = bankToken;
        this.branchCode = branchCode;
        this.cif = cif;
        this.comment = comment;
        this.depositNumber = depositNumber;
        this.bank = bank;
        this.pageCount = pageCount;
    }
}
