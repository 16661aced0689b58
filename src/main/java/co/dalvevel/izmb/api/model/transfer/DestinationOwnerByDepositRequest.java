/*
 * Builds a destination-owner lookup of kind "normal" from a bank token and a pay id, both fixed at
 * construction.
 */
package co.dalvevel.izmb.api.model.transfer;

public class DestinationOwnerByDepositRequest extends DestinationOwnerRequest {

  private final String bankToken, payId;

  public DestinationOwnerByDepositRequest(String bankToken, String payId) {
    super("normal");
    this.bankToken = bankToken;
    this.payId = payId;
  }

  public String getBankToken() {
    return bankToken;
  }

  public String getPayId() {
    return payId;
  }

}
