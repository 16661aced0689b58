/*
 * Booklet transfer request of kind "batch", holding a list of destination rows and an ach flag.
 * Its total amount is derived from the rows rather than stored.
 */
package co.dalvevel.izmb.api.model.booklet;

import java.util.List;

public class BatchTransferRequest extends BookletTransferRequest {

    /**
     * Stored only as a flag; the kind tag passed to the base stays "batch" whatever its value.
     */
    private boolean ach;
    private List<Destination> rows;


    public BatchTransferRequest(String id, String sourceDeposit, String currency, String sourceName, String note, boolean ach, List<Destination> rows, String bankToken, String txPass) {
        super(id, sourceDeposit, currency, sourceName, note, "batch",bankToken,txPass);
        this.ach = ach;
        this.rows = rows;
    }

    /**
     * Recomputes the sum on every call by adding each row's amount. For example, rows of 1000 and
     * 2500 give 3500, and an empty list gives 0. A null list throws NullPointerException, and a
     * long sum can wrap silently on overflow.
     */
    public long getAmount() {
        long amount = 0;
        for (Destination destination : rows) {
            amount += destination.getAmount();
        }
        return amount;
    }

    public List<Destination> getRows() {
        return rows;
    }

    public boolean isAch() {
        return ach;
    }

    public void setAch(boolean ach) {
        this.ach = ach;
    }

    public void setRows(List<Destination> rows) {
        this.rows = rows;
    }


}
