/*
 * Holds the fields for a transfer paid from a deposit. It adds the bank token, transaction
 * password, ticket, reason, personality and pay id to the token, type, destination and amount that
 * TransferRequest holds. The public constructor always sends type "normal", and subclasses use the
 * protected constructor to pass a different type.
 */
package co.dalvevel.izmb.api.model.transfer;

public class TransferByDepositRequest extends TransferRequest {

    protected final String bankToken;
    protected final String txPass;
    protected final String ticket;
    protected final String personality;
    protected final String payId;
    protected final String reason;

    /**
     * Arguments are positional and reason comes after amount, so callers must keep this order;
     * token, destination and amount are passed to the superclass.
     */
    public TransferByDepositRequest(String token, String bankToken, String txPass, String ticket, String destination, String amount, String reason, String personality, String payId) {
        super(token, "normal", destination, amount);
        this.bankToken = bankToken;
        this.txPass = txPass;
        this.ticket = ticket;
        this.personality = personality;
        this.payId = payId;
        this.reason = reason;
    }


    public String getBankToken() { return bankToken; }
    public String getTicket() { return ticket; }
    public String getTxPass() {  return txPass; }

    protected TransferByDepositRequest(String token, String type, String bankToken, String txPass, String ticket, String destination, String amount, String reason, String personality, String payId) {
        super(token, type, destination, amount);
        this.bankToken = bankToken;
        this.txPass = txPass;
        this.ticket = ticket;
        this.personality = personality;
        this.payId = payId;
        this.reason = reason;

    }


}
