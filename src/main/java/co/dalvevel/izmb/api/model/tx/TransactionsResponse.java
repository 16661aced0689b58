/*
 * Wraps a list of TransactionHistory rows as a BasicResponse. The no-argument constructor starts
 * with an empty ArrayList, the other stores the caller's list as given, and getItems returns that
 * same list.
 */
package co.dalvevel.izmb.api.model.tx;

import co.dalvevel.izmb.db.entity.TransactionHistory;
import co.dalvevel.izmb.model.BasicResponse;

import java.util.ArrayList;
import java.util.List;

public class TransactionsResponse extends BasicResponse {

    private final List<TransactionHistory> items;

    public TransactionsResponse() {
        items = new ArrayList<>();
    }

    public List<TransactionHistory> getItems() {
        return items;
    }

    public TransactionsResponse(List<TransactionHistory> items) {
        this.items = items;
    }
}
