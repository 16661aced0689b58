/*
 * One deposit statement line: date, serial, transfer amount, description, owner name, pay id and
 * resulting balance, read through getters with no setters.
 */
package co.dalvevel.izmb.api.model.deposit;

public class DepositStatement {
    private long date;
    private String statementSerial;
    /**
     * Amounts and balance are longs, so no fractional part is kept; the class does not interpret
     * their sign.
     */
    private long transferAmount;
    private String description;
    private String ownerFullName;
    private String payId;
    private long balance;

    public long getDate() {
        return date;
    }

    public String getStatementSerial() {
        return statementSerial;
    }

    public long getTransferAmount() {
        return transferAmount;
    }

    public String getDescription() {
        return description;
    }

    public String getOwnerFullName() {
        return ownerFullName;
    }

    public String getPayId() {
        return payId;
    }

    public long getBalance() {
        return balance;
    }
}
