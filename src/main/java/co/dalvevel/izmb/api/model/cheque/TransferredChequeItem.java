/*
 * One transferred cheque: number, deposit, amount, status, and its register, due and pass times,
 * read through getters only.
 */
package co.dalvevel.izmb.api.model.cheque;

public class TransferredChequeItem {
    private long number;
    private String depositNumber;
    private long amount;
    /**
     * Primitive longs can't be null, so a missing date reads as the field default, zero.
     */
    private long passDate;
    private long registerDate;
    private long dueDate;
    private String status;

    public long getNumber() {
        return number;
    }

    public String getDepositNumber() {
        return depositNumber;
    }

    public long getAmount() {
        return amount;
    }

    public long getPassDate() {
        return passDate;
    }

    public long getRegisterDate() {
        return registerDate;
    }

    public long getDueDate() {
        return dueDate;
    }

    public String getStatus() {
        return status;
    }
}
