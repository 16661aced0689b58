/*
 * Read-only line of an interbank statement. It holds the reference number, the amount, the date,
 * the source and destination, a description and a status, plus three flags for the actions the
 * transfer still allows.
 */
package co.dalvevel.izmb.api.model.transfer;

public class InterbankStatementItem {
    private String referenceNumber;
    private long transferAmount;
    /**
     * The three action flags line up with the CANCEL, SUSPEND and RESUME values of
     * AchTransferChangeAction; each defaults to false when absent.
     */
    private boolean cancelable;
    private boolean suspendable;
    private boolean resumable;
    /**
     * A raw long rather than a Date; its unit is not fixed here.
     */
    private long date;
    private String source;
    private String destination;
    private String description;
    private String status;

    public String getReferenceNumber() {
        return referenceNumber;
    }

    public long getTransferAmount() {
        return transferAmount;
    }

    public boolean isCancelable() {
        return cancelable;
    }

    public boolean isSuspendable() {
        return suspendable;
    }

    public boolean isResumable() {
        return resumable;
    }

    public long getDate() {
        return date;
    }

    public String getSource() {
        return source;
    }

    public String getDestination() {
        return destination;
    }

    public String getDescription() {
        return description;
    }

    public String getStatus() {
        return status;
    }
}
