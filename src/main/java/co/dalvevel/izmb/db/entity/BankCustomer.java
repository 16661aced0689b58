/*
 * Mutable record of a bank customer, with a no-argument constructor and a getter and setter for
 * each field. It links a customer to a bank by bankId and holds the customer's name, username and
 * cif. It also keeps two token strings, a creation date and an active flag.
 */
package co.dalvevel.izmb.db.entity;

import java.util.Date;

/**
 * A customer of a bank signed in on this device; only the active one is used for requests.
 */
public class BankCustomer {

    /**
     * A primitive long that starts at zero, so an unsaved record can't be told apart from one
     * whose id is zero.
     */
    private long id;
    private long bankId;
    private String customerName;
    /**
     * token and encryptedToken are separate fields; neither setter fills or changes the other.
     */
    private String token;
    private String encryptedToken;
    /**
     * getCreateDate returns this same Date object, so a caller that changes it also changes the
     * record.
     */
    private Date createDate;
    private String username;
    private String cif;
    /**
     * Starts false; a new customer is inactive until setActive(true) is called.
     */
    private boolean active;

    public BankCustomer() {
    }

    public long getId() {
        return id;
    }

    public long getBankId() {
        return bankId;
    }

    public String getCustomerName() {
        return customerName;
    }

    public String getToken() {
        return token;
    }

    public String getEncryptedToken() {
        return encryptedToken;
    }

    public Date getCreateDate() {
        return createDate;
    }

    public String getUsername() {
        return username;
    }

    public String getCif() {
        return cif;
    }

    public boolean isActive() {
        return active;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setBankId(long bankId) {
        this.bankId = bankId;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setEncryptedToken(String encryptedToken) {
        this.encryptedToken = encryptedToken;
    }

    public void setCreateDate(Date createDate) {
        this.createDate = createDate;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setCif(String cif) {
        this.cif = cif;
    }

    /**
     * Changes only this object; nothing in this class clears the flag on other customers, so
     * keeping one active customer is the caller's job.
     */
    public void setActive(boolean active) {
        this.active = active;
    }
}
