/*
 * Filter and paging request for the transferred cheques on a deposit. It passes cif to
 * BasicRequest and holds the bank, the bank token, an offset and a length. Optional from/to bounds
 * cover cheque number, balance and the due, pass and register dates, alongside type, status, bank
 * code, branch and ordering fields. The six-argument constructor sets only the core fields and
 * leaves every filter null, while the long constructor sets them all. No field is final, yet the
 * class offers getters only, so values are fixed once constructed.
 */
package co.dalvevel.izmb.api.model.cheque;

import co.dalvevel.izmb.api.model.BasicRequest;

public class TransferredChequesRequest extends BasicRequest {
    private String bankToken;

    private String depositNumber;

    private int length;

    private int offset;

    private String bank;

    private String branchCode;

    private String chequeType;

    private String deviseeBankCode;

    /**
     * Boxed Long, so it reads null when the short constructor is used.
     */
    private Long fromBalance;

    private String fromDueDate;

    private String fromNumber;

    private String fromPassDate;

    private String fromRegisterDate;

    private String orderMethod;

    private String orderType;

    private String toBalance;

    private String toDueDate;

    private String toNumber;

    private String toPassDate;

    private String toRegisterDate;

    private String transferChequeStatus;

    /**
     * Offset comes before length; for example (…, 0, 25) asks for offset 0 and length 25. Every
     * filter and ordering field stays null.
     */
    public TransferredChequesRequest(String cif, String bank, String bankToken, String depositNumber, int offset,
                                     int length) {
        super(cif);
        this.bankToken = bankToken;
        this.depositNumber = depositNumber;
        this.length = length;
        this.offset = offset;
        this.bank = bank;
    }

    public String getBank() {
        return bank;
    }

    public String getBankToken() {
        return bankToken;
    }

    public String getBranchCode() {
        return branchCode;
    }

    public String getChequeType() {
        return chequeType;
    }

    public String getDepositNumber() {
        return depositNumber;
    }

    public String getDeviseeBankCode() {
        return deviseeBankCode;
    }

    public Long getFromBalance() {
        return fromBalance;
    }

    public String getFromDueDate() {
        return fromDueDate;
    }

    public String getFromNumber() {
        return fromNumber;
    }

    public String getFromPassDate() {
        return fromPassDate;
    }

    public String getFromRegisterDate() {
        return fromRegisterDate;
    }

    public int getLength() {
        return length;
    }

    public int getOffset() {
        return offset;
    }

    public String getOrderMethod() {
        return orderMethod;
    }

    public String getOrderType() {
        return orderType;
    }

    public String getToBalance() {
        return toBalance;
    }

    public String getToDueDate() {
        return toDueDate;
    }

    public String getToNumber() {
        return toNumber;
    }

    public String getToPassDate() {
        return toPassDate;
    }

    public String getToRegisterDate() {
        return toRegisterDate;
    }

    public String getTransferChequeStatus() {
        return transferChequeStatus;
    }

    /**
     * Takes twenty-two arguments. All from bounds come before orderMethod and orderType, all to
     * bounds come after them, and offset and length come last. Nearly every argument is a String,
     * so swapping two neighbours compiles silently and only shows up as a wrong filter at run
     * time.
     */
    public TransferredChequesRequest(String cif, String bank, String bankToken, String branchCode, String chequeType,
                                     String depositNumber, String deviseeBankCode, Long fromBalance, String fromDueDate, String fromNumber,
                                     String fromPassDate, String fromRegisterDate, String orderMethod, String orderType, String toBalance,
                                     String toDueDate, String toNumber, String toPassDate, String toRegisterDate, String transferChequeStatus, int offset, int length) {
        super(cif);
        this.bank = bank;
        this.bankToken = bankToken;
        this.branchCode = branchCode;
        this.chequeType = chequeType;
        this.depositNumber = depositNumber;
        this.deviseeBankCode = deviseeBankCode;
        this.fromBalance = fromBalance;
        this.fromDueDate = fromDueDate;
        this.fromNumber = fromNumber;
        this.fromPassDate = fromPassDate;
        this.fromRegisterDate = fromRegisterDate;
        this.length = length;
        this.offset = offset;
        this.orderMethod = orderMethod;
        this.orderType = orderType;
        this.toBalance = toBalance;
        this.toDueDate = toDueDate;
        this.toNumber = toNumber;
        this.toPassDate = toPassDate;
        this.toRegisterDate = toRegisterDate;
        this.transferChequeStatus = transferChequeStatus;
    }
}
