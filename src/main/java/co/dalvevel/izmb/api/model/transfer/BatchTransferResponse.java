/*
 * Holds the outcome of a batch transfer on top of the inherited transfer response: source, date,
 * requested amount, succeeded amount and a list of rows, one per destination. getOverallStatus
 * reduces the rows to one of three statuses using each row's done flag. When there are no rows, it
 * falls back on the inherited success flag.
 */
package co.dalvevel.izmb.api.model.transfer;

import java.io.Serializable;
import java.util.List;

public class BatchTransferResponse extends TransferResponse implements Serializable {

  private String source, date;
  private long amount, successAmount;
  private List<Row> rows;

  public long getAmount() {
    return amount;
  }

  public String getDate() {
    return date;
  }

  /**
   * With null or empty rows, the inherited isSuccessful chooses between Successful and Failed.
   * Otherwise every row must be done for Successful, and at least one done row makes it
   * SemiSuccessful. For example, done flags true, false, true give SemiSuccessful, and false,
   * false give Failed.
   */
  public Status getOverallStatus() {
    if (rows == null || rows.isEmpty()) {
      return isSuccessful() ? Status.Successful : Status.Failed;
    }

    boolean successful = true;
    boolean semiSuccessful = false;

    for (Row row : rows) {
      // Folding with &= keeps successful true only while every row so far is done, while the loop
      // goes on to look for any done row.
      successful &= Row.doneOf(row);

      if (row.getDone()) {
        semiSuccessful = true;
      }
    }

    return successful
        ? Status.Successful
        : semiSuccessful ? Status.SemiSuccessful : Status.Failed;
  }

  public List<Row> getRows() {
    return rows;
  }

  public String getSource() {
    return source;
  }

  public long getSuccessAmount() {
    return successAmount;
  }

  public void setAmount(long amount) {
    this.amount = amount;
  }

  public void setDate(String date) {
    this.date = date;
  }

  public void setRows(List<Row> rows) {
    this.rows = rows;
  }

  public void setSource(String source) {
    this.source = source;
  }

  public void setSuccessAmount(long successAmount) {
    this.successAmount = successAmount;
  }

  public enum Status {
    Successful, SemiSuccessful, Failed
  }

  public static class Row implements Serializable {

    private String destination, referenceNumber, ownerName, description;
    private BatchTransferStatus status;
    /**
     * Declared as a boxed Boolean, so it can hold null as well as true or false.
     */
    private Boolean done;
    private long amount;

    public Row() {

    }

    static Boolean doneOf(Row row) {
      return row.done;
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

    public Boolean getDone() {
      return done;
    }

    public String getOwnerName() {
      return ownerName;
    }

    public String getReferenceNumber() {
      return referenceNumber;
    }

    public BatchTransferStatus getStatus() {
      return status;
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

    public void setDone(Boolean done) {
      this.done = done;
    }

    public void setOwnerName(String ownerName) {
      this.ownerName = ownerName;
    }

    public void setReferenceNumber(String referenceNumber) {
      this.referenceNumber = referenceNumber;
    }

    public void setStatus(BatchTransferStatus status) {
      this.status = status;
    }

    /**
     * amount is not among the arguments, so it stays 0 unless setAmount is called.
     */
    public Row(String destination, String referenceNumber, String ownerName, BatchTransferStatus status, String description, Boolean done) {
      this.destination = destination;
      this.referenceNumber = referenceNumber;
      this.status = status;
      this.ownerName = ownerName;
      this.description = description;
      this.done = done;
    }
  }

}
