/*
 * Read-only view of a deposit's id, number, title, type and balance.
 */
package co.dalvevel.izmb.model;

public interface Deposit {
    Long getDepositBalance();

    long getDepositId();

    String getDepositNumber();

    String getDepositTitle();

    int getType();
}
