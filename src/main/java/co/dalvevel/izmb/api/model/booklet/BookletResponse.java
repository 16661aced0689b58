/*
 * One booklet as listed for a user: its id, service type, description, status, source deposit,
 * amount, currency and three timestamps.
 */
package co.dalvevel.izmb.api.model.booklet;

public class BookletResponse {
    private String bookletID;
    private ServiceType serviceName;
    private String description;
    private BookletStatus bookletStatus;
    private String sourceDeposit;
    private long amount;
    /**
     * creationDate, expirationDate and lastStatusChangeDate are primitive longs with no setters,
     * so each reads 0 unless filled in when the object is built. A 0 date therefore cannot be told
     * apart from a missing one.
     */
    private long creationDate;
    private long expirationDate;
    private long lastStatusChangeDate;
    private String currency;

    public String getBookletID() {
        return bookletID;
    }

    public ServiceType getServiceName() {
        return serviceName;
    }

    public String getDescription() {
        return description;
    }

    public BookletStatus getBookletStatus() {
        return bookletStatus;
    }

    public String getSourceDeposit() {
        return sourceDeposit;
    }

    public long getAmount() {
        return amount;
    }

    public long getCreationDate() {
        return creationDate;
    }

    public long getExpirationDate() {
        return expirationDate;
    }

    public long getLastStatusChangeDate() {
        return lastStatusChangeDate;
    }

    public String getCurrency() {
        return currency;
    }
}
