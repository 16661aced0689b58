/*
 * Request to cancel one booklet, identified by a string bookletId, together with the bank and
 * bankToken kept by the parent.
 */
package co.dalvevel.izmb.api.model.booklet;

public class CancelBookletRequest extends BookletBasicRequest {
    private String bookletId;

    public CancelBookletRequest(String bank, String bankToken, String bookletId) {
        super(bank, bankToken);
        this.bookletId = bookletId;
    }
}
