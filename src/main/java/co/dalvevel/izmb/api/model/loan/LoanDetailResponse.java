/*
 * Wrapper holding one LoanDetailData; the no-argument constructor leaves it null, so callers of
 * getData must handle null.
 */
package co.dalvevel.izmb.api.model.loan;

import co.dalvevel.izmb.model.BasicResponse;

public class LoanDetailResponse extends BasicResponse {
    private LoanDetailData data;

    public LoanDetailResponse() {
    }

    public LoanDetailData getData() {
        return data;
    }

    public LoanDetailResponse(LoanDetailData data) {
        this.data = data;
    }
}
