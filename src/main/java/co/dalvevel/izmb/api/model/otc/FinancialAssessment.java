/*
 * Read-only record of one financial-assessment request. It holds the request id and status text,
 * the applicant's names in two forms, the request date, and the chosen Period and Currency. There
 * are getters only, so values arrive by reflection or stay at their defaults.
 */
package co.dalvevel.izmb.api.model.otc;

public class FinancialAssessment {
    private String requestId;
    private String statusDescription;
    private String firstName;
    private String lastName;
    private String firstNameEn;
    private String lastNameEn;
    /**
     * Held as a raw long rather than a Date; its unit is not fixed by this class.
     */
    private long requestDate;
    private Period period;
    /**
     * Same Currency type that FinancialAssessmentRequest sends.
     */
    private Currency currency;

    public String getRequestId() {
        return requestId;
    }

    public String getStatusDescription() {
        return statusDescription;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getFirstNameEn() {
        return firstNameEn;
    }

    public String getLastNameEn() {
        return lastNameEn;
    }

    public long getRequestDate() {
        return requestDate;
    }

    public Period getPeriod() {
        return period;
    }

    public Currency getCurrency() {
        return currency;
    }
}
