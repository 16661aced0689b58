/*
 * Holds the number of transactions reported as canceled; the no-argument constructor leaves it at
 * zero until the setter or the int constructor supplies a value.
 */
package co.dalvevel.izmb.api.model.transfer;

import co.dalvevel.izmb.model.BasicResponse;

public class AutoTransferCancelResponse extends BasicResponse {

    private int canceledTransactions;

    public AutoTransferCancelResponse() {
    }

    public int getCanceledTransactions() {
        return this.canceledTransactions;
    }

    public void setCanceledTransactions(int canceledTransactions) {
        this.canceledTransactions = canceledTransactions;
    }

    public AutoTransferCancelResponse(int canceledTransactions) {
        this.canceledTransactions = canceledTransactions;
    }
}
