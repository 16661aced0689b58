/*
 * Extends BasicResponse with a list of DepositStatement items and a hasMore flag; getStatements
 * returns the list reference the constructor received.
 */
package co.dalvevel.izmb.api.model.deposit;

import co.dalvevel.izmb.model.BasicResponse;

import java.util.List;

public class DepositStatementsResponse extends BasicResponse {

    private final List<DepositStatement> items;
    private final boolean hasMore;

    public DepositStatementsResponse(List<DepositStatement> items, boolean hasMore) {
        this.items = items;
        this.hasMore = hasMore;
    }

    public List<DepositStatement> getStatements() {
        return items;
    }

    public boolean isHasMore() {
        return hasMore;
    }
}
