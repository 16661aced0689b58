/*
 * Mutable record of a cheque-book request. It groups the customer's cif, deposit and identity
 * details, the request id, sheet count, date and branch, a follow-up code and status from the
 * central bank, and a numeric status with its description. With only the implicit no-argument
 * constructor, every field starts as null or 0 until its setter is called, and no setter validates
 * its value.
 */
package co.dalvevel.izmb.api.model.otc;

public class ChequeBook {
    private String cif;
    private String deposit;
    private String requestId;
    /**
     * sheetCount and requestDate default to 0 when unset, and this class cannot tell an unset
     * value from a real 0.
     */
    private int sheetCount;
    private long requestDate;

    private String requestBranchCode;
    /**
     * Central bank values are held as strings, separate from the numeric status below.
     */
    private String centralBankFollowupCode;
    private String centralBankStatus;

    private String firstName;
    private String lastName;
    private String nationalCode;

    /**
     * customerType is a free string; no values are checked here.
     */
    private String customerType;

    /**
     * The numeric status and its description are set independently; nothing in this class keeps
     * statusDescription in step with status, so updating one means setting the other too.
     */
    private int status;
    private String statusDescription;

    public String getCentralBankFollowupCode() {
        return centralBankFollowupCode;
    }

    public String getCentralBankStatus() {
        return centralBankStatus;
    }

    public String getCif() {
        return cif;
    }

    public String getCustomerType() {
        return customerType;
    }

    public String getDeposit() {
        return deposit;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getNationalCode() {
        return nationalCode;
    }

    public String getRequestBranchCode() {
        return requestBranchCode;
    }

    public long getRequestDate() {
        return requestDate;
    }

    public String getRequestId() {
        return requestId;
    }

    public int getSheetCount() {
        return sheetCount;
    }

    public int getStatus() {
        return status;
    }

    public String getStatusDescription() {
        return statusDescription;
    }

    public void setCentralBankFollowupCode(String centralBankFollowupCode) {
        this.centralBankFollowupCode = centralBankFollowupCode;
    }

    public void setCentralBankStatus(String centralBankStatus) {
        this.centralBankStatus = centralBankStatus;
    }

    public void setCif(String cif) {
        this.cif = cif;
    }

    public void setCustomerType(String customerType) {
        this.customerType = customerType;
    }

    public void setDeposit(String deposit) {
        this.deposit = deposit;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setNationalCode(String nationalCode) {
        this.nationalCode = nationalCode;
    }

    public void setRequestBranchCode(String requestBranchCode) {
        this.requestBranchCode = requestBranchCode;
    }

    public void setRequestDate(long requestDate) {
        this.requestDate = requestDate;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public void setSheetCount(int sheetCount) {
        this.sheetCount = sheetCount;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setStatusDescription(String statusDescription) {
        this.statusDescription = statusDescription;
    }

}
