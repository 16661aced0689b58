/*
 * Request to download a statement report by report id, reusing a DepositStatementsCriteriaRequest
 * as its filter; cif goes to the superclass.
 */
package co.dalvevel.izmb.api.model.deposit;

import co.dalvevel.izmb.api.model.BasicRequest;

public class DepositStatementsDownloadRequest extends BasicRequest {
    private String reportId;
    private DepositStatementsCriteriaRequest criteria;

    public DepositStatementsDownloadRequest(String cif, String reportId, DepositStatementsCriteriaRequest criteria) {
        super(cif);
        this.reportId = reportId;
        this.criteria = criteria;
    }
}
