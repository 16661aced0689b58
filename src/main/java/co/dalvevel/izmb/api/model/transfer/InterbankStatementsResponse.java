/*
 * Carries a list of interbank statement items; the no-argument constructor sets the list to null,
 * so getItems can return null.
 */
package co.dalvevel.izmb.api.model.transfer;

import co.dalvevel.izmb.model.BasicResponse;

import java.util.List;

public class InterbankStatementsResponse extends BasicResponse {

    private final List<InterbankStatementItem> items;

    public InterbankStatementsResponse(){this.items= null;}

    public List<InterbankStatementItem> getItems() {
        return items;
    }

    public InterbankStatementsResponse(List<InterbankStatementItem> items) {
        this.items = items;
    }

}
