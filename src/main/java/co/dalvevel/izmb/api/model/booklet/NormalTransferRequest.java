/*
 * Request for a normal transfer from a source to one destination, with an amount and a
 * description.
 */
package co.dalvevel.izmb.api.model.booklet;

public class NormalTransferRequest extends BookletTransferRequest {
    private String destination;
    private long amount;
    private String description;

    public NormalTransferRequest(String txPass, String ticket, String bank, String bankToken, String source, String destination, long amount, String description, String reason, String personality) {
        // The literal "normal" is passed to the parent in place of a caller-given value, so every
        // instance is tagged the same way.
        super(txPass, ticket, bank, bankToken, source, "normal", reason, personality);
        this.destination = destination;
        this.amount = amount;
        this.description = description;
    }
}
