/*
 * Request to change a booklet's description. Here bookletId is a long, while CancelBookletRequest
 * keeps it as a string.
 */
package co.dalvevel.izmb.api.model.booklet;

public class EditBookletRequest extends BookletBasicRequest {
    private String description;
    private long bookletId;

    public EditBookletRequest(String bank, String bankToken, String description, long bookletId) {
        super(bank, bankToken);
        this.description = description;
        this.bookletId = bookletId;
    }
}
