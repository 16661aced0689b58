/*
 * Bill payment details for paying from a deposit. The base type tag is fixed to "normal", and a
 * bank token, transaction password and ticket are added.
 */
package co.dalvevel.izmb.api.model.bill;

public class BillPaymentByDepositInfo extends BillPaymentInfo {
    protected final String bankToken;
    protected final String txPass;
    /**
     * There is no getter here; as a protected field it can be read by subclasses and by classes in
     * the same package.
     */
    protected final String ticket;

    public String getBankToken() {
        return bankToken;
    }

    public String getTxPass() {
        return txPass;
    }

    public BillPaymentByDepositInfo(String token, String source, String bankToken, String txPass, String ticket, long amount) {
        super(token, "normal", source, amount);
        this.bankToken = bankToken;
        this.txPass = txPass;
        this.ticket = ticket;
    }
}
