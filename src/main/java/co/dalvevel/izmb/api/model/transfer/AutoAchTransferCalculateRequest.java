/*
 * Request to compute a recurring ACH transfer schedule. It spans a date range, with a period
 * length and type and an optional transaction count.
 */
package co.dalvevel.izmb.api.model.transfer;

import co.dalvevel.izmb.api.model.BasicRequest;

public class AutoAchTransferCalculateRequest extends BasicRequest {
    private String bankToken;
    private String bank;
    private String fromDate;
    private String toDate;
    /**
     * periodLength is a primitive int and so always has a value. transactionCount is an Integer,
     * so it can be left null.
     */
    private int periodLength;
    private String periodType;
    private Integer transactionCount;

    public AutoAchTransferCalculateRequest(String cif, String bankToken, String bank, String fromDate, String toDate, int periodLength, String periodType, Integer transactionCount) {
        super(cif);
        this.bankToken = bankToken;
        this.bank = bank;
        this.fromDate = fromDate;
        this.toDate = toDate;
        this.periodLength = periodLength;
        this.periodType = periodType;
        this.transactionCount = transactionCount;
    }
}
