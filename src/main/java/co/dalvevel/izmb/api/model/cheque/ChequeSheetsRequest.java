/*
 * Request for the cheque sheets of one cheque book under a deposit. It passes cif to BasicRequest
 * and holds the bank, the bank token and paging by offset and length. The two constructors differ
 * only in that the longer one also sets chequeNumber and status. With the shorter one those two
 * fields stay null, because nothing in the class sets them afterwards.
 */
package co.dalvevel.izmb.api.model.cheque;

import co.dalvevel.izmb.api.model.BasicRequest;

public class ChequeSheetsRequest extends BasicRequest {
    private final String bankToken;

    private String depositNumber;

    private final String chequeBookNumber;

    private final int length;

    private final int offset;

    private final String bank;

    private String chequeNumber;

    private String status;

    /**
     * Offset comes before length in the argument list, though the body assigns length first; for
     * example (…, 20, 10) means offset 20 and length 10.
     */
    public ChequeSheetsRequest(String cif, String bank, String bankToken, String depositNumber, String chequeBookNumber,
                               int offset, int length) {
        super(cif);
        this.bankToken = bankToken;
        this.depositNumber = depositNumber;
        this.chequeBookNumber = chequeBookNumber;
        this.length = length;
        this.offset = offset;
        this.bank = bank;
    }

    public String getBank() {
        return bank;
    }

    public String getBankToken() {
        return bankToken;
    }

    public String getChequeBookNumber() {
        return chequeBookNumber;
    }

    public String getChequeNumber() {
        return chequeNumber;
    }

    public String getDepositNumber() {
        return depositNumber;
    }

    public int getLength() {
        return length;
    }

    public int getOffset() {
        return offset;
    }

    public String getStatus() {
        return status;
    }

    /**
     * Same arguments as the shorter constructor, with chequeNumber and status appended and stored
     * as given, null included.
     */
    public ChequeSheetsRequest(String cif, String bank, String bankToken, String depositNumber, String chequeBookNumber,
                               int offset, int length, String chequeNumber, String status) {
        super(cif);
        this.bankToken = bankToken;
        this.chequeBookNumber = chequeBookNumber;
        this.chequeNumber = chequeNumber;
        this.depositNumber = depositNumber;
        this.length = length;
        this.offset = offset;
        this.status = status;
        this.bank = bank;
    }
}
