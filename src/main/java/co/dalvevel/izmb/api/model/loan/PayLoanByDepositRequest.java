/*
 * Loan payment request drawn from a deposit, adding a bank token, transaction password and ticket
 * to the terminal key and loan number passed to PayLoanRequest.
 */
package co.dalvevel.izmb.api.model.loan;

public class PayLoanByDepositRequest extends PayLoanRequest {
    protected final String bankToken;
    protected final String txPass;
    protected final String ticket;

    public PayLoanByDepositRequest(String terminalKey, String bankToken, String loanNumber, String txPass, String ticket) {
        super(terminalKey, loanNumber);
        this.bankToken = bankToken;
        this.txPass = txPass;
        this.ticket = ticket;
        // Sets the inherited type field after the superclass constructor has run, so this value
        // replaces whatever that constructor assigned.
        this.type = "normal";
    }

    public String getBankToken() {
        return bankToken;
    }

    public String getTxPass() {
        return txPass;
    }
}
