/*
 * Request carrying a bank token and a flag asking for detail; each constructor sets a different
 * subset of the two.
 */
package co.dalvevel.izmb.api.model.bankcalc;

import co.dalvevel.izmb.api.model.BasicRequest;

public class IBanDepositRequest extends BasicRequest {
    private String bankToken;
    private boolean withDetail;

    /**
     * Only the flag is set, and bankToken stays null.
     */
    public IBanDepositRequest(boolean withDetail) {
        this.withDetail = withDetail;
    }

    public boolean isWithDetail() {
        return withDetail;
    }

    public void setWithDetail(boolean withDetail) {
        this.withDetail = withDetail;
    }

    /**
     * The flag is forced to true, so a token-built request asks for detail unless
     * setWithDetail(false) is called later.
     */
    public IBanDepositRequest(String bankToken) {
        this.bankToken = bankToken;
        this.withDetail = true;
    }
}
