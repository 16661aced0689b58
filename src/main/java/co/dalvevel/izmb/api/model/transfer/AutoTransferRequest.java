/*
 * Builds the request body for a recurring transfer whose type is always "auto". It carries a start
 * date, a period length and period type, a transaction count, a retry limit, and the credentials
 * and destination details. Only the token goes to the parent request. Every field is final and
 * there are no setters, so any change needs a new instance.
 */
package co.dalvevel.izmb.api.model.transfer;

import co.dalvevel.izmb.api.model.BasicRequest;

public class AutoTransferRequest extends BasicRequest {

    private final String type;
    private final String startDate;
    private final int periodLength;
    private final String periodType;
    private final int transactionCount;
    private final String bankToken;
    private final int maxRetryCounts;
    private final String destinationFullName;
    private final String reason;
    private final String personality;
    private final String txPass;
    private final String ticket;
    private final String payId;


    /**
     * Several neighbouring parameters share a type: startDate and periodType are strings on either
     * side of the int periodLength, and personality, payId and reason come last in that order, so
     * swapped arguments still compile.
     */
    public AutoTransferRequest(String token, String bankToken, String txPass, String ticket, String startDate, int periodLength, String periodType, int transactionCount, int maxRetryCounts, String destinationFullName,String personality,  String payId,String reason) {
        super(token);
        this.destinationFullName= destinationFullName;
        this.personality=personality;
        // Fixed here rather than taken as an argument, so every instance has the same type.
        this.type = "auto";
        this.bankToken =bankToken;
        this.startDate = startDate;
        this.periodLength = periodLength;
        this.periodType = periodType;
        this.transactionCount = transactionCount;
        this.maxRetryCounts = maxRetryCounts;
        this.reason = reason;
        this.txPass = txPass;
        this.ticket = ticket;
        this.payId = payId;

    }


    public String getDestinationFullName() {
        return destinationFullName;
    }

    public int getMaxRetryCounts() {
        return maxRetryCounts;
    }

    public String getPayId() {
        return this.payId;
    }

    public int getPeriodLength() {
        return this.periodLength;
    }

    public String getPeriodType() {
        return this.periodType;
    }

    public String getPersonality() {
        return this.personality;
    }

    public String getStartDate() {
        return this.startDate;
    }

    public String getTicket() {
        return this.ticket;
    }

    public int getTransactionCount() {
        return this.transactionCount;
    }

    public String getTxPass() {
        return this.txPass;
    }

    public String getType() {
        return this.type;
    }

    public String getBankToken() {
        return bankToken;
    }
}
