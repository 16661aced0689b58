/*
 * Confirmation request that hands txPass and ticket to BookletBasicRequest and adds a mutable
 * action and optional note.
 */
package co.dalvevel.izmb.api.model.booklet;

public class ConfirmBookletRequest extends BookletBasicRequest {
    private BookletAction action;
    private String note;

    /**
     * With this constructor the note stays null until setNote or the four-argument constructor
     * supplies it.
     */
    public ConfirmBookletRequest(String txPass, String ticket, BookletAction action) {
        super(txPass, ticket);
        this.action = action;
    }

    public BookletAction getAction() {
        return action;
    }

    public String getNote() {
        return note;
    }

    public void setAction(BookletAction action) {
        this.action = action;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public ConfirmBookletRequest(String txPass, String ticket, BookletAction action, String note) {
        super(txPass, ticket);
        this.action = action;
        this.note = note;
    }
}
