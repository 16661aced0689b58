/*
 * Booklet transfer request of kind "ach" to a single destination. It adds the amount, destination
 * holder name and description to the base fields, and the fixed tag is passed to the base
 * constructor.
 */
package co.dalvevel.izmb.api.model.booklet;

public class AchTransferRequest extends BookletTransferRequest {

    private String destination;
    private long amount;
    private String destinationFullName;
    private String description;

    /**
     * The first five arguments go to the base unchanged, "ach" is inserted as the kind, and
     * bankToken and txPass are passed last. Many parameters are adjacent Strings, so their order
     * must be kept by hand.
     */
    public AchTransferRequest(String id, String sourceDeposit, String currency, String sourceName, String note, String destination, long amount, String destinationFullName, String description,String bankToken, String txPass) {
        super(id, sourceDeposit, currency, sourceName, note, "ach", bankToken, txPass);
        this.destination = destination;
        this.amount = amount;
        this.destinationFullName = destinationFullName;
        this.description = description;
    }

    public long getAmount() {
        return amount;
    }

    public String getDescription() {
        return description;
    }

    public String getDestination() {
        return destination;
    }

    public String getDestinationFullName() {
        return destinationFullName;
    }

    /**
     * Setters store values as given, with no checks on sign or range.
     */
    public void setAmount(long amount) {
        this.amount = amount;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDestination(String destination) {
        this.destination = destination;
    }

    public void setDestinationFullName(String destinationFullName) {
        this.destinationFullName = destinationFullName;
    }
}
