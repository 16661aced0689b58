/*
 * Request for a list of loans, carrying a bank token, a detail flag and optional state and title
 * filters, with the terminal id passed to the superclass.
 */
package co.dalvevel.izmb.api.model.loan;

import co.dalvevel.izmb.api.model.BasicRequest;

public class LoansRequest extends BasicRequest {
    private final String bankToken;
    private final String state;
    private final String title;
    private final boolean detail;

    /**
     * Shortcut that asks for detail and leaves state and title null.
     */
    public LoansRequest(String terminalId, String bankToken) {
        this(terminalId, bankToken, true,null,null);
    }

    public String getBankToken() {
        return bankToken;
    }

    public String getState() {
        return state;
    }

    public String getTitle() {
        return title;
    }

    public boolean isDetail() {
        return detail;
    }

    /**
     * The authToken argument is stored as bankToken.
     */
    public LoansRequest(String terminalId, String authToken, boolean detail,String state,String title) {
        super(terminalId);
        this.bankToken = authToken;
        this.detail = detail;
        this.state = state;
        this.title = title;
    }
}
