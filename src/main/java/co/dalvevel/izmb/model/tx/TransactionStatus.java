/*
 * Outcome of a transaction: SUCCEED or FAILED.
 */
package co.dalvevel.izmb.model.tx;

public enum TransactionStatus {
    SUCCEED, FAILED
}
