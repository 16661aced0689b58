/*
 * Mutable holder for one transfer target: an amount as a long, the destination, a description, a
 * factor number and the owner name. All five values are set together by the constructor and can be
 * replaced one by one through setters, with no validation of sign, null or format.
 */
package co.dalvevel.izmb.api.model.booklet;

public class Destination {
    private long amount;
    private String destination;
    private String description;
    /**
     * Gson reads and writes this field under the JSON key "payId", so renaming the Java field
     * leaves the wire name unchanged.
     */
    @com.google.gson.annotations.SerializedName("payId")
    private String factorNumber;
    private String ownerName;

    public Destination(long amount, String destination, String description, String factorNumber, String ownerName) {
        this.amount = amount;
        this.destination = destination;
        this.description = description;
        this.factorNumber = factorNumber;
        this.ownerName = ownerName;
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

    public String getFactorNumber() {
        return factorNumber;
    }

    public String getOwnerName() {
        return ownerName;
    }

    public void setAmount(long amount) {
        this.amount = amount;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDestination(String destination) {
        this.destination = destination;
    }

    public void setFactorNumber(String factorNumber) {
        this.factorNumber = factorNumber;
    }

    public void setOwnerName(String ownerName) {
        this.ownerName = ownerName;
    }
}
