/*
 * One cheque sheet's state: number, status, balance, register and status-change times, description
 * and deposit number, filled only by reflection or deserialization since there are no setters.
 */
package co.dalvevel.izmb.api.model.cheque;

public class ChequeSheetItem {
    /**
     * Kept as a String, whereas ChequeBook and TransferredChequeItem hold their numbers as long.
     */
    private String number;
    private long changeStatusDate;
    private long balance;
    private long registerChequeDate;
    private String description;
    /**
     * Status is a free String, not an enum, so any value received is kept unchanged.
     */
    private String status;
    private String depositNumber;

    public String getNumber() {
        return number;
    }

    public long getChangeStatusDate() {
        return changeStatusDate;
    }

    public long getBalance() {
        return balance;
    }

    public long getRegisterChequeDate() {
        return registerChequeDate;
    }

    public String getDescription() {
        return description;
    }

    public String getStatus() {
        return status;
    }

    public String getDepositNumber() {
        return depositNumber;
    }
}
