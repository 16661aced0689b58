/*
 * Base of the booklet requests, adding bank and bankToken to BasicRequest.
 */
package co.dalvevel.izmb.api.model.booklet;

import co.dalvevel.izmb.api.model.BasicRequest;

public class BookletBasicRequest extends BasicRequest {
    private String bank;
    private String bankToken;

    /**
     * The implicit no-argument parent constructor runs, so cif stays null until setCif is called.
     */
    public BookletBasicRequest(String bank, String bankToken) {
        this.bank = bank;
        this.bankToken = bankToken;
    }
}
