/*
 * Payment info for a payment funded from a deposit: it fixes the parent type to "normal" and adds
 * the bank token, transaction password and ticket, which are read back through getters only.
 */
package co.dalvevel.izmb.api.model.vas;

public class VasPaymentByDepositInfo extends VasPaymentInfo {

    private final String bankToken;
    private final String txPass;
    private final String ticket;


    public VasPaymentByDepositInfo(String token, String bank, String source, String bankToken, String txPass, String ticket) {
        super(token, bank, "normal", source);
        this.bankToken = bankToken;
        this.txPass = txPass;
        this.ticket = ticket;
    }


    public String getBankToken() { return bankToken; }
    public String getTicket() { return ticket; }
    public String getTxPass() {  return txPass; }
}
