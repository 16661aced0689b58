/*
 * One transfer line in an ACH detail: IBAN, owner name, long amount and factor number. amount
 * reads 0 when unset.
 */
package co.dalvevel.izmb.api.model.booklet;

public class Transaction {
    private String ibanNumber;
    private String ownerName;
    private long amount;
    private String factorNumber;

    public String getIbanNumber() {
        return ibanNumber;
    }

    public String getOwnerName() {
        return ownerName;
    }

    public long getAmount() {
        return amount;
    }

    public String getFactorNumber() {
        return factorNumber;
    }
}
