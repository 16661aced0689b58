/*
 * Carries deposit-statement query criteria: bankToken, a date range as boxed Longs, paging offset
 * and length, an ActionType and Order taken from DepositStatementsFilterItem, and optional payId
 * and description filters. One constructor takes bank and depositNumber directly and relies on
 * BasicRequest's no-argument constructor; the other passes an id to BasicRequest and leaves bank
 * and depositNumber null. Only bank can change afterwards, through setBank, because every other
 * field is final.
 */
package co.dalvevel.izmb.api.model.deposit;

import co.dalvevel.izmb.api.model.BasicRequest;

public class DepositStatementsCriteriaRequest extends BasicRequest {

    private String bank;
    private final String bankToken;
    private String depositNumber;
    /**
     * Boxed so that either bound may be null; no check here requires fromDate to precede toDate.
     */
    private final Long fromDate;
    private final Long toDate;
    private final int offset;
    private final int length;
    private final DepositStatementsFilterItem.ActionType action;
    private final DepositStatementsFilterItem.Order order;
    private final String payId;
    private final String description;

    public DepositStatementsCriteriaRequest(String bank, String bankToken, String depositNumber, Long fromDate, Long toDate, int offset, int length,
                                            DepositStatementsFilterItem.ActionType action, DepositStatementsFilterItem.Order order, String payId, String description) {
        this.bank = bank;
        this.bankToken = bankToken;
        this.depositNumber = depositNumber;
        this.fromDate = fromDate;
        this.toDate = toDate;
        this.offset = offset;
        this.length = length;
        this.action = action;
        this.order = order;
        this.payId = payId;
        this.description = description;
    }

    /**
     * With this form depositNumber stays null for the life of the object since it has no setter,
     * while bank can still be filled in through setBank.
     */
    public DepositStatementsCriteriaRequest(String id, String bankToken, Long fromDate, Long toDate, int offset, int length,
                                            DepositStatementsFilterItem.ActionType action, DepositStatementsFilterItem.Order order, String payId, String description) {
        super(id);

        this.bankToken = bankToken;
        this.fromDate = fromDate;
        this.toDate = toDate;
        this.offset = offset;
        this.length = length;
        this.action = action;
        this.order = order;
        this.payId = payId;
        this.description = description;
    }

    public DepositStatementsFilterItem.ActionType getAction() {
        return action;
    }

    public String getBank() {
        return bank;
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

    public Long getFromDate() {
        return fromDate;
    }

    public int getLength() {
        return length;
    }

    public int getOffset() {
        return offset;
    }

    public DepositStatementsFilterItem.Order getOrder() {
        return order;
    }

    public String getPayId() {
        return payId;
    }

    public Long getToDate() {
        return toDate;
    }

    public void setBank(String bank) {
        this.bank = bank;
    }
}
