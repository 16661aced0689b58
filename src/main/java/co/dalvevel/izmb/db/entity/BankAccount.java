/*
 * A bank account stored locally and exposed to shared code through the Deposit interface with type
 * 0. Besides balances, IBAN, currency and update date, it keeps three int flags read as booleans
 * and an authorization-requirements string that needTicket and needTransferPassword interpret. The
 * personality and requirement strings are final and set only by the constructor, and id stays 0
 * until setId assigns it.
 */
package co.dalvevel.izmb.db.entity;

import co.dalvevel.izmb.model.Deposit;

import java.util.Date;

public class BankAccount implements Deposit {

    /**
     * needTicket and needTransferPassword compare authorizationRequirements against these names
     * ignoring case, so the stored text must spell TICKET, PASSWORD or BOTH in any letter case.
     */
    public enum AuthorizationRequirement {
        TICKET,
        PASSWORD,
        BOTH
    }

    public enum Personality {
        ACTUAL,
        SPECIAL
    }

    public static final String DEPOSITS_LAST_UPDATE = "DepositsLastUpdate";

    private long id;

    private long bankId;

    private long bankCustomerId;

    private String number;

    private String title;
    private Long balance;
    private Long availableBalance;
    private Date lastUpdateDate;

    private String iban;

    private String currency;
    /**
     * These three flags are stored as int; canWithdrawAlone(), isChequeSupport() and
     * isBookletInitEnabled() return true only for 1, so 0, 2 or -1 all read as false.
     */
    private int canWithdrawAlone;
    private int chequeSupport;
    private int bookletInitEnabled;
    private final String personality;
    private final String authorizationRequirements;

    /**
     * Arguments are positional, and the three int flags and the two trailing strings sit side by
     * side, so swapping same-typed arguments still compiles.
     */
    public BankAccount(long bankId,
                       long bankCustomerId,
                       String number,
                       String title,
                       Long balance,
                       Long availableBalance,
                       Date lastUpdateDate,
                       String iban,
                       String currency,
                       int canWithdrawAlone,
                       int chequeSupport,
                       int bookletInitEnabled,
                       String personality,
                       String authorizationRequirements)
    {
        this.bankId = bankId;
        this.bankCustomerId = bankCustomerId;
        this.number = number;
        this.title = title;
        this.balance = balance;
        this.availableBalance = availableBalance;
        this.lastUpdateDate = lastUpdateDate;
        this.iban = iban;
        this.currency = currency;
        this.canWithdrawAlone = canWithdrawAlone;
        this.chequeSupport = chequeSupport;
        this.bookletInitEnabled = bookletInitEnabled;
        this.personality = personality;
        this.authorizationRequirements = authorizationRequirements;
    }

    public boolean canWithdrawAlone() {
        return canWithdrawAlone == 1;
    }

    public String getAuthorizationRequirements() {
        return authorizationRequirements;
    }

    public Long getAvailableBalance() {
        return availableBalance;
    }

    public Long getBalance() {
        return balance;
    }

    public long getBankCustomerId() {
        return bankCustomerId;
    }

    public long getBankId() {
        return bankId;
    }

    public int getBookletInitEnabled() {
        return bookletInitEnabled;
    }

    public int getCanWithdrawAlone() {
        return canWithdrawAlone;
    }

    public int getChequeSupport() {
        return chequeSupport;
    }


    public String getCurrency() {
        return currency;
    }

    /**
     * Deposit callers see availableBalance rather than the balance field; a null value passes
     * through unchanged.
     */
    @Override
    public Long getDepositBalance() {
        return getAvailableBalance();
    }

    @Override
    public long getDepositId() {
        return getId();
    }

    @Override
    public String getDepositNumber() {
        return getNumber();
    }

    /**
     * Trims surrounding whitespace from the title; a null title stays null instead of throwing.
     */
    @Override
    public String getDepositTitle() {
        return title == null ? title : title.trim();
    }

    public String getIban() {
        return iban;
    }

    public long getId() {
        return id;
    }

    public Date getLastUpdateDate() {
        return lastUpdateDate;
    }

    public String getNumber() {
        return number;
    }

    public String getPersonality() {
        return personality;
    }

    /**
     * 0 marks an account, while BankCard returns 1, which lets Deposit users tell the two apart.
     */
    @Override
    public int getType() {
        return 0;
    }

    public String getTitle() {
        return title;
    }

    public boolean isBookletInitEnabled() {
        return bookletInitEnabled == 1;
    }

    public boolean isChequeSupport() {
        return chequeSupport == 1;
    }

    /**
     * A missing or empty requirement means both a ticket and a password are needed, so this
     * returns true. Otherwise only "BOTH" or "TICKET", in any case, give true: "password" gives
     * false here but true from needTransferPassword, and "NONE" makes both methods false.
     */
    public Boolean needTicket() {
        if (authorizationRequirements == null || authorizationRequirements.isEmpty()) {
            return true;
        }
        return authorizationRequirements.equalsIgnoreCase(AuthorizationRequirement.BOTH.name()) || authorizationRequirements.equalsIgnoreCase(AuthorizationRequirement.TICKET.name());
    }

    /**
     * Mirrors needTicket: it returns true when the requirement is missing or empty, or is BOTH or
     * PASSWORD in any letter case.
     */
    public Boolean needTransferPassword() {
        if (authorizationRequirements == null || authorizationRequirements.isEmpty()) {
            return true;
        }
        return authorizationRequirements.equalsIgnoreCase(AuthorizationRequirement.BOTH.name()) || authorizationRequirements.equalsIgnoreCase(AuthorizationRequirement.PASSWORD.name());
    }
    public void setAvailableBalance(Long availableBalance) {
        this.availableBalance = availableBalance;
    }

    public void setBalance(Long balance) {
        this.balance = balance;
    }

    public void setBankCustomerId(long bankCustomerId) {
        this.bankCustomerId = bankCustomerId;
    }

    public void setBankId(long bankId) {
        this.bankId = bankId;
    }

    public void setBookletInitEnabled(int bookletInitEnabled) {
        this.bookletInitEnabled = bookletInitEnabled;
    }

    public void setCanWithdrawAlone(int canWithdrawAlone) {
        this.canWithdrawAlone = canWithdrawAlone;
    }

    public void setChequeSupport(int chequeSupport) {
        this.chequeSupport = chequeSupport;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setIban(String iban) {
        this.iban = iban;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setLastUpdateDate(Date lastUpdateDate) {
        this.lastUpdateDate = lastUpdateDate;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public void setTitle(String title) {
        this.title = title;
    }

}
