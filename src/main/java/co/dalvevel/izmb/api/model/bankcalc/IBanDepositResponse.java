/*
 * Mutable holder for a deposit number, IBAN, full name and father's name, all strings. It is
 * filled either at once through the four-argument constructor or field by field through the
 * setters, and nothing is validated.
 */
package co.dalvevel.izmb.api.model.bankcalc;

import co.dalvevel.izmb.model.BasicResponse;

public class IBanDepositResponse extends BasicResponse {
    private String depositNumber;
    private String iban;
    private String fullName;
    private String fatherName;

    /**
     * All four fields start null until the setters fill them.
     */
    public IBanDepositResponse() {
    }

    public String getDepositNumber() {
        return depositNumber;
    }

    public String getFatherName() {
        return fatherName;
    }

    public String getFullName() {
        return fullName;
    }

    public String getIban() {
        return iban;
    }

    public void setDepositNumber(String depositNumber) {
        this.depositNumber = depositNumber;
    }

    public void setFatherName(String fatherName) {
        this.fatherName = fatherName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public void setIban(String iban) {
        this.iban = iban;
    }

    /**
     * The parameter order is depositNumber, iban, fullName, fatherName. All four are String, so
     * swapped arguments still compile and go unnoticed.
     */
    public IBanDepositResponse(String depositNumber, String iban, String fullName, String fatherName) {
        this.depositNumber = depositNumber;
        this.iban = iban;
        this.fullName = fullName;
        this.fatherName = fatherName;
    }
}
