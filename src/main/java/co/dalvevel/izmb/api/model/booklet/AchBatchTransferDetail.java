/*
 * Details of a batch ACH transfer, holding several Transaction entries in one list that stays null
 * if never filled.
 */
package co.dalvevel.izmb.api.model.booklet;

import java.util.List;

public class AchBatchTransferDetail {
    private List<Transaction> transactions;

    public List<Transaction> getTransactions() {
        return transactions;
    }
}
