/*
 * Response holding a total record count and a list of TransferredChequeItem entries. These are set
 * only through the two-argument constructor, which takes the count first, the reverse of
 * ChequeSheetsResponse. The no-argument constructor leaves the count at zero and the list null.
 */
package co.dalvevel.izmb.api.model.cheque;

import co.dalvevel.izmb.model.BasicResponse;

import java.util.List;

public class TransferredChequesResponse extends BasicResponse {
    private int totalRecord;

    private List<TransferredChequeItem> transferChequeDtos;

    public TransferredChequesResponse() {
    }

    public int getTotalRecord() {
        return totalRecord;
    }

    public List<TransferredChequeItem> getTransferChequeDtos() {
        return transferChequeDtos;
    }

    public TransferredChequesResponse(int totalRecord, List<TransferredChequeItem> transferChequeDtos) {
        this.totalRecord = totalRecord;
        this.transferChequeDtos = transferChequeDtos;
    }
}
