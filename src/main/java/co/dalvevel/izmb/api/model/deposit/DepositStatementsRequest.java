/*
 * String-typed statement query passed up to BasicRequest with an id: bankToken, depositNumber,
 * offset and length for paging, and each filter value, dates, action and order included, as a
 * String. All fields are final with no setters, so values are fixed at construction.
 */
package co.dalvevel.izmb.api.model.deposit;

import co.dalvevel.izmb.api.model.BasicRequest;

public class DepositStatementsRequest extends BasicRequest {

    private final String bankToken;
    private final String depositNumber;
    private final int offset;
    private final int length;
    private final String fromDate;
    private final String toDate;
    private final String action;
    private final String payId;
    private final String description;
    private final String order;

    /**
     * The parameters put description before payId, the reverse of the field order, so two adjacent
     * String arguments can be exchanged without a compile error.
     */
    public DepositStatementsRequest(String id, String bankToken, String depositNumber, int offset, int length, String fromDate,
                                    String toDate, String action, String description, String payId, String order) {
        super(id);
        this.bankToken = bankToken;
        this.depositNumber = depositNumber;
        this.offset = offset;
        this.length = length;
        this.fromDate = fromDate;
        this.toDate = toDate;
        this.action = action;
        this.description = description;
        this.payId = payId;
        this.order = order;
    }

    public String getAction() {
        return action;
    }

    public String getBankToken() {
        return bankToken;
    }

    public String getDepositNumber() {
        return depositNumber;
    }

    public String getDescription() {
        return description;
    }

    public String getFromDate() {
        return fromDate;
    }

    public int getLength() {
        return length;
    }

    public int getOffset() {
        return offset;
    }

    public String getOrder() {
        return order;
    }

    public String getPayId() {
        return payId;
    }

    public String getToDate() {
        return toDate;
    }
}
