/*
 * Response with one list of ChequeSheetItem entries and a total record count. There are no
 * setters, so values come only from the two-argument constructor; the no-argument one leaves the
 * list null and the count zero.
 */
package co.dalvevel.izmb.api.model.cheque;

import co.dalvevel.izmb.model.BasicResponse;

import java.util.List;

public class ChequeSheetsResponse extends BasicResponse {
    private List<ChequeSheetItem> chequeSheetDtos;

    private int totalRecord;

    public ChequeSheetsResponse() {
    }

    public List<ChequeSheetItem> getChequeSheetDtos() {
        return chequeSheetDtos;
    }

    public int getTotalRecord() {
        return totalRecord;
    }

    public ChequeSheetsResponse(List<ChequeSheetItem> chequeSheetDtos, int totalRecord) {
        this.chequeSheetDtos = chequeSheetDtos;
        this.totalRecord = totalRecord;
    }
}
