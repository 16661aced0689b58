/*
 * Result of a booklet operation, adding source deposit, amount and creation date to BasicResponse.
 * amount and creationDate read 0 when unset.
 */
package co.dalvevel.izmb.api.model.booklet;

import co.dalvevel.izmb.model.BasicResponse;

public class BookletOperationResponse extends BasicResponse {
    private String sourceDeposit;
    private long amount;
    private long creationDate;

    public String getSourceDeposit() {
        return sourceDeposit;
    }

    public long getAmount() {
        return amount;
    }

    public long getCreationDate() {
        return creationDate;
    }
}
