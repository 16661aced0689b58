/*
 * Holds one stored transaction as a large set of final values: parties, amounts, codes and
 * references for the different transaction types. All of them are set once, through the
 * 31-argument constructor. After creation, only used can change, plus ach through subclasses
 * because it is protected. Identity rests on id alone. equals and hashCode ignore every other
 * field, so two objects with the same id match in sets and maps even when their other values
 * differ.
 */
package co.dalvevel.izmb.db.entity;

import co.dalvevel.izmb.model.tx.TransactionSource;
import co.dalvevel.izmb.model.tx.TransactionStatus;
import co.dalvevel.izmb.model.tx.TransactionType;

public class TransactionHistory {
    /**
     * The one field with a setter. It starts false, is not a constructor argument, and takes no
     * part in equals or hashCode.
     */
    private boolean used;
    private final long id;
    private final TransactionType transactionType;
    private final TransactionStatus transactionStatus;
    private final String cif;
    private final long amount;
    private final long saveDate;
    private final long lastUpdateDate;
    private final TransactionSource source;
    private final String serial;
    private final String followupCode;
    private final String externalRef;
    private final String description;
    private final String title;
    private final String deviceUniqueIdentity;
    private final String ip;
    private final TransactionSource destination;
    private final String destinationParticipantAlias;
    private final String billCode;
    private final String payCode;
    private final String mobile;
    private final String operator;
    private final Integer point;
    private final String pin;
    private final String packageCode;
    private final String loanNumber;
    private final String orderStatus;
    private final String chargeSerial;
    private final String chargePin;
    private final String serviceId;
    private final String payId;
    /**
     * Boxed and protected rather than final, so it may be null and a subclass may reassign it.
     * Unboxing a null getAch() result into a boolean throws NullPointerException.
     */
    protected Boolean ach;

    /**
     * Arguments follow the field order exactly. Many neighbouring arguments are Strings, so a
     * swapped pair still compiles. saveDate and lastUpdateDate are taken as given, with no check
     * that one follows the other.
     */
    public TransactionHistory(long id, TransactionType transactionType, TransactionStatus transactionStatus, String cif, long amount, long saveDate, long lastUpdateDate, TransactionSource source, String serial, String followupCode, String externalRef, String description, String title, String deviceUniqueIdentity, String ip, TransactionSource destination, String destinationParticipantAlias, String billCode, String payCode, String mobile, String operator, Integer point, String pin, String packageCode, String loanNumber, String orderStatus, String chargeSerial, String chargePin, String serviceId, String payId, Boolean ach) {
        this.id = id;
        this.transactionType = transactionType;
        this.transactionStatus = transactionStatus;
        this.cif = cif;
        this.amount = amount;
        this.saveDate = saveDate;
        this.lastUpdateDate = lastUpdateDate;
        this.source = source;
        this.serial = serial;
        this.followupCode = followupCode;
        this.externalRef = externalRef;
        this.description = description;
        this.title = title;
        this.deviceUniqueIdentity = deviceUniqueIdentity;
        this.ip = ip;
        this.destination = destination;
        this.destinationParticipantAlias = destinationParticipantAlias;
        this.billCode = billCode;
        this.payCode = payCode;
        this.mobile = mobile;
        this.operator = operator;
        this.point = point;
        this.pin = pin;
        this.packageCode = packageCode;
        this.loanNumber = loanNumber;
        this.orderStatus = orderStatus;
        this.chargeSerial = chargeSerial;
        this.chargePin = chargePin;
        this.serviceId = serviceId;
        this.payId = payId;
        this.ach = ach;
    }


    /**
     * Compares only id. Because of the getClass check, a subclass instance never equals a plain
     * TransactionHistory, even with the same id.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        TransactionHistory that = (TransactionHistory) o;

        return id == that.id;
    }

    public Boolean getAch() {
        return ach;
    }

    public long getAmount() {
        return amount;
    }

    public String getBillCode() {
        return billCode;
    }

    public String getChargePin() {
        return chargePin;
    }

    public String getChargeSerial() {
        return chargeSerial;
    }

    public String getCif() {
        return cif;
    }

    public String getDescription() {
        return description;
    }

    public TransactionSource getDestination() {
        return destination;
    }

    public String getDestinationParticipantAlias() {
        return destinationParticipantAlias;
    }

    public String getDeviceUniqueIdentity() {
        return deviceUniqueIdentity;
    }

    public String getExternalRef() {
        return externalRef;
    }

    public String getFollowupCode() {
        return followupCode;
    }

    public long getId() {
        return id;
    }

    public String getIp() {
        return ip;
    }

    public long getLastUpdateDate() {
        return lastUpdateDate;
    }

    public String getLoanNumber() {
        return loanNumber;
    }

    public String getMobile() {
        return mobile;
    }

    public String getOperator() {
        return operator;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public String getPackageCode() {
        return packageCode;
    }

    public String getPayCode() {
        return payCode;
    }

    public String getPayId() {
        return payId;
    }

    public String getPin() {
        return pin;
    }

    public Integer getPoint() {
        return point;
    }

    public long getSaveDate() {
        return saveDate;
    }

    public String getSerial() {
        return serial;
    }

    public String getServiceId() {
        return serviceId;
    }

    public TransactionSource getSource() {
        return source;
    }

    public String getTitle() {
        return title;
    }

    public TransactionStatus getTransactionStatus() {
        return transactionStatus;
    }

    public TransactionType getTransactionType() {
        return transactionType;
    }

    /**
     * Folds the 64-bit id into an int by XORing its upper half into its lower half. This stays
     * consistent with equals because both use only id. For id 5 the result is 5. For id
     * 4294967298, id >>> 32 is 1, the XOR gives 4294967299, and the int cast keeps 3.
     */
    @Override
    public int hashCode() {
        return (int) (id ^ (id >>> 32));
    }

    public boolean isUsed() {
        return used;
    }

    public void setUsed(boolean used) {
        this.used = used;
    }
}
