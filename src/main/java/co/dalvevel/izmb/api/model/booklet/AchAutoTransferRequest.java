/*
 * Booklet transfer request of kind "achauto". To the base transfer fields it adds a destination,
 * amount, destination holder name, expiry date, list of period entries and description. The
 * constructor passes the shared fields and the fixed kind tag to BookletTransferRequest, and the
 * added fields stay mutable through setters.
 */
package co.dalvevel.izmb.api.model.booklet;

import java.util.List;

public class AchAutoTransferRequest extends BookletTransferRequest {

    private String destination;
    private long amount;
    private String destinationFullName;
    /**
     * Kept as a plain string, and this class enforces no date format.
     */
    private String expireDate;
    /**
     * The caller's list reference is stored as given, so later changes to that list show through
     * getPeriods.
     */
    private List<Period> periods;
    private String description;

    /**
     * Argument order matters. The first five go to the base unchanged, then "achauto" is inserted
     * before bankToken and txPass, which come last in this signature. Several neighbouring
     * parameters are Strings, so a swap still compiles.
     */
    public AchAutoTransferRequest(String id, String sourceDeposit, String currency, String sourceName, String note, String destination, long amount, String destinationFullName, String expireDate, List<Period> periods, String description,String bankToken, String txPass) {
        super(id, sourceDeposit, currency, sourceName, note, "achauto", bankToken, txPass);
        this.destination = destination;
        this.amount = amount;
        this.destinationFullName = destinationFullName;
        this.expireDate = expireDate;
        this.periods = periods;
        this.description = description;
    }


    /**
     * Static nested, so entries can be created without an outer instance. Each entry holds one
     * issue date as an unvalidated string.
     */
    public static class Period {
        private String issueDate;

        public Period(String issueDate) {
            this.issueDate = issueDate;
        }

        public String getIssueDate() {
            return issueDate;
        }

        public void setIssueDate(String issueDate) {
            this.issueDate = issueDate;
        }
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

    public String getExpireDate() {
        return expireDate;
    }

    public List<Period> getPeriods() {
        return periods;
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

    public void setDestinationFullName(String destinationFullName) {
        this.destinationFullName = destinationFullName;
    }

    public void setExpireDate(String expireDate) {
        this.expireDate = expireDate;
    }

    public void setPeriods(List<Period> periods) {
        this.periods = periods;
    }
}
