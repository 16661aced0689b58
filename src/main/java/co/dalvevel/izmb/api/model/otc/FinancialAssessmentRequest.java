/*
 * Request to file a financial assessment. The constructor sets only cif, accessToken and bank. The
 * applicant's names, passport, branch, currency, period, expiration flag and deposit list are
 * filled through setters after construction. Fields never set stay null, and showExpiration stays
 * false.
 */
package co.dalvevel.izmb.api.model.otc;

import co.dalvevel.izmb.api.model.BasicRequest;

import java.util.List;

public class FinancialAssessmentRequest extends BasicRequest {
    private String accessToken;
    private String bank;
    private String firstNameEn;
    private String lastNameEn;
    private String passportNumber;
    private String branchCode;
    private Currency currency;
    private Period period;
    /**
     * A primitive boolean, so it reads false rather than null when setShowExpiration is never
     * called.
     */
    private boolean showExpiration;
    private List<String> deposits;

    public FinancialAssessmentRequest(String cif, String accessToken, String bank) {
        super(cif);
        this.accessToken = accessToken;
        this.bank = bank;
    }

    public void setFirstNameEn(String firstNameEn) {
        this.firstNameEn = firstNameEn;
    }

    public void setLastNameEn(String lastNameEn) {
        this.lastNameEn = lastNameEn;
    }

    public void setPassportNumber(String passportNumber) {
        this.passportNumber = passportNumber;
    }

    public void setBranchCode(String branchCode) {
        this.branchCode = branchCode;
    }

    public void setCurrency(Currency currency) {
        this.currency = currency;
    }

    public void setPeriod(Period period) {
        this.period = period;
    }

    public void setShowExpiration(boolean showExpiration) {
        this.showExpiration = showExpiration;
    }

    /**
     * Stores the caller's list reference, not a copy. Later changes the caller makes to that list
     * also show up in this request.
     */
    public void setDeposits(List<String> deposits) {
        this.deposits = deposits;
    }
}
