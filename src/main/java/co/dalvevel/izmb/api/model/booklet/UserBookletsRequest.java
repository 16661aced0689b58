/*
 * Request for one page of the user's booklets, with page and count passed on as given alongside
 * bank and bankToken.
 */
package co.dalvevel.izmb.api.model.booklet;

public class UserBookletsRequest extends BookletBasicRequest {
    private int page;
    private int count;

    public UserBookletsRequest(String bank, String bankToken, int page, int count) {
        super(bank, bankToken);
        this.page = page;
        this.count = count;
    }
}
