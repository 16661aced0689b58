/*
 * Builds the request body for an automatic transfer whose type is always "achauto". It carries
 * credentials, the destination's full name, a reason, a personality value and a list of periods.
 * The parent request receives only the token, and every other value is held here. Bank token,
 * transaction password, destination name and periods can be replaced through setters after
 * construction, while type, reason, personality and ticket stay as constructed.
 */
package co.dalvevel.izmb.api.model.transfer;

import co.dalvevel.izmb.api.model.BasicRequest;

import java.util.List;

public class AutoAchTransferRequest extends BasicRequest {

    private final String type;
    private String bankToken;
    private final String reason;
    private final String personality;
    private final String ticket;
    private String txPass;
    private String destinationFullName;
    private List<Period> periods;

    /**
     * Reason and personality come last in the argument list, unlike their field order, and all of
     * these are plain strings, so a swapped argument still compiles.
     */
    public AutoAchTransferRequest(String token, String bankToken, String txPass, String ticket, String destinationFullName, List<Period> periods, String reason, String personality) {
        super(token);
        this.personality = personality;
        // The type is set here rather than passed in, so no caller can choose another value.
        this.type = "achauto";
        this.bankToken = bankToken;
        this.destinationFullName = destinationFullName;
        this.txPass = txPass;
        this.ticket = ticket;
        this.periods = periods;
        this.reason = reason;

    }

    public String getBankToken() {
        return bankToken;
    }

    public String getDestinationFullName() {
        return destinationFullName;
    }


    public List<Period> getPeriods() {
        return periods;
    }

    public String getPersonality() {
        return personality;
    }

    public String getReason() {
        return reason;
    }

    public String getTicket() {
        return ticket;
    }

    public String getTxPass() {
        return txPass;
    }

    public String getType() {
        return type;
    }

    public void setBankToken(String bankToken) {
        this.bankToken = bankToken;
    }

    public void setDestinationFullName(String destinationFullName) {
        this.destinationFullName = destinationFullName;
    }

    public void setPeriods(List<Period> periods) {
        this.periods = periods;
    }

    public void setTxPass(String txPass) {
        this.txPass = txPass;
    }

    /**
     * One period entry made of three strings, fixed at construction and exposed without setters.
     */
    public static class Period {
        private final String factorNumber;
        private final String issueDate;
        private final String payId;

        public Period(String factorNumber, String issueDate, String payId) {
            this.factorNumber = factorNumber;
            this.issueDate = issueDate;
            this.payId = payId;
        }

        public String getFactorNumber() {
            return factorNumber;
        }

        public String getIssueDate() {
            return issueDate;
        }

         public String getPayId() {
            return payId;
        }

    }
}
