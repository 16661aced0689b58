/*
 * Detail of a normal transfer, holding only its destination deposit.
 */
package co.dalvevel.izmb.api.model.booklet;

public class NormalTransferDetail {
    private String destinationDeposit;

    public String getDestinationDeposit() {
        return destinationDeposit;
    }
}
