/*
 * Request carrying a bank token, plus two fixed string fields set identically on every instance.
 */
package co.dalvevel.izmb.api.model.loan;

import co.dalvevel.izmb.api.model.BasicRequest;

public class FetchLoanHolderRequest extends BasicRequest {
    /**
     * Constant values for every request; no getter or setter exposes them.
     */
    private final String type = "normal";
    private final String tokenType = "STATIC";
    private final String bankToken;

    public FetchLoanHolderRequest(String bankToken) {
        this.bankToken = bankToken;
    }

    public String getBankToken() {
        return bankToken;
    }
}
