/*
 * Describes where a transaction came from (a value, its kind, the bank and the owner's name) and
 * turns its kind into the matching DestinationType.
 */
package co.dalvevel.izmb.model.tx;

import co.dalvevel.izmb.model.DestinationType;

public class TransactionSource {
    private String value;
    private TransactionSourceType sourceType;
    private String bankName;
    private String ownerFullName;

    public TransactionSource(String value, TransactionSourceType sourceType, String bankName, String ownerFullName) {
        this.value = value;
        this.sourceType = sourceType;
        this.bankName = bankName;
        this.ownerFullName = ownerFullName;
    }

    public String getValue() {
        return value;
    }

    public TransactionSourceType getSourceType() {
        return sourceType;
    }

    public String getBankName() {
        return bankName;
    }

    public String getOwnerFullName() {
        return ownerFullName;
    }

    /**
     * Converts by constant name, so MOBILE maps to MOBILE and IBAN to IBAN; a null sourceType
     * throws NullPointerException.
     */
    public DestinationType findTypeAsDestination() {
        return DestinationType.valueOf(sourceType.name());
    }

    /**
     * These names must stay identical to DestinationType's, or findTypeAsDestination throws
     * IllegalArgumentException for the unmatched one.
     */
    public enum TransactionSourceType {
        ACCOUNT, CARD, MOBILE, IBAN
    }
}
