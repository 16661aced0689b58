/*
 * Response carrying ChequeBook entries plus a total record count, with getters only.
 */
package co.dalvevel.izmb.api.model.cheque;

import co.dalvevel.izmb.model.BasicResponse;

import java.util.ArrayList;
import java.util.List;

public class ChequeBooksResponse extends BasicResponse {
    private List<ChequeBook> chequeBookDtos = new ArrayList<>();
    /**
     * Final, so fixed at construction: the no-argument constructor sets it to zero and keeps the
     * empty ArrayList, while the two-argument one replaces both, so a null list can get in there.
     */
    private final int totalRecord;

    public ChequeBooksResponse() {
        totalRecord = 0;
    }

    public List<ChequeBook> getChequeBookDtos() {
        return chequeBookDtos;
    }

    public int getTotalRecord() {
        return totalRecord;
    }

    public ChequeBooksResponse(List<ChequeBook> chequeBookDtos, int totalRecord) {
        this.chequeBookDtos = chequeBookDtos;
        this.totalRecord = totalRecord;
    }
}
