/*
 * Details of a single ACH transfer, wrapping exactly one Transaction.
 */
package co.dalvevel.izmb.api.model.booklet;

public class AchTransferDetail {
    private Transaction transaction;

    public Transaction getTransaction() {
        return transaction;
    }
}
