/*
 * Summary row for one booklet, with its amount, id, currency, description, source, status, service
 * type and three long timestamps. Every field is mutable through setters. Only getServiceName
 * changes what it returns, giving Other in place of null.
 */
package co.dalvevel.izmb.api.model.booklet;

public class BookletItem {

    private long amount;
    private String bookletId;
    private long creationDate;
    private String currency;
    private String description;
    private long expirationDate;
    /**
     * Like the other dates here, this is a long that reads as 0 when never set.
     */
    private  long lastStatusChangeDate;
    private ServiceType serviceName;
    private String source;
    private BookletStatus status;


    public long getAmount() {
        return amount;
    }

    public String getBookletId() {
        return bookletId;
    }

    public long getCreationDate() {
        return creationDate;
    }

    public String getCurrency() {
        return currency;
    }

    public String getDescription() {
        return description;
    }

    public long getExpirationDate() {
        return expirationDate;
    }

    public long getLastStatusChangeDate() {
        return lastStatusChangeDate;
    }

    public ServiceType getServiceName() {
        // If the field is null this returns ServiceType.Other, so callers never get null from this
        // getter. The stored field stays null, and setServiceName(null) is still accepted.
        return serviceName==null?ServiceType.Other:serviceName;
    }

    public String getSource() {
        return source;
    }

    public BookletStatus getStatus() {
        // There is no fallback here, unlike getServiceName, so this can return null.
        return status;
    }

    public void setAmount(long amount) {
        this.amount = amount;
    }

    public void setBookletId(String bookletId) {
        this.bookletId = bookletId;
    }

    public void setCreationDate(long creationDate) {
        this.creationDate = creationDate;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setExpirationDate(long expirationDate) {
        this.expirationDate = expirationDate;
    }

    public void setLastStatusChangeDate(long lastStatusChangeDate) {
        this.lastStatusChangeDate = lastStatusChangeDate;
    }

    public void setServiceName(ServiceType serviceName) {
        this.serviceName = serviceName;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setStatus(BookletStatus status) {
        this.status = status;
    }
}
