/*
 * Builds a destination-owner lookup that uses a card as its source. It passes "card" to the parent
 * and carries the source, its PIN, its expiration and its CVV2, plus a flag for using a deposit as
 * the destination.
 */
package co.dalvevel.izmb.api.model.transfer;

public class DestinationOwnerByCardRequest extends DestinationOwnerRequest {

  private final String source, sourcePin, sourceExpiration, sourceCvv2;
  /**
   * Not final, though no setter here changes it after construction.
   */
  private boolean depositAsDestination;

  public DestinationOwnerByCardRequest(String source, String sourcePin, String sourceExpiration, String sourceCvv2, boolean depositAsDestination) {
    super("card");
    this.source = source;
    this.sourcePin = sourcePin;
    this.sourceExpiration = sourceExpiration;
    this.sourceCvv2 = sourceCvv2;
    this.depositAsDestination = depositAsDestination;

  }

  public String getSource() {
    return source;
  }

  public String getSourceCvv2() {
    return sourceCvv2;
  }

  public String getSourceExpiration() {
    return sourceExpiration;
  }

  public String getSourcePin() {
    return sourcePin;
  }

  public boolean isDepositAsDestination() {
    return depositAsDestination;
  }

}
