/*
 * Room type converters for TransactionType, TransactionStatus and
 * TransactionSource.TransactionSourceType. Each pair writes name() and reads it back with valueOf.
 */
package app.db.converter;

import co.dalvevel.izmb.model.tx.TransactionSource;
import co.dalvevel.izmb.model.tx.TransactionStatus;
import co.dalvevel.izmb.model.tx.TransactionType;

/**
 * Stores the TransactionHistory enums by constant name; null stays null.
 */
public class TransactionConverter {

    public static String transactionTypeToString(TransactionType type) {
        return type == null ? null : type.name();
    }

    public static TransactionType stringToTransactionType(String value) {
        // Because names are stored, reordering constants is harmless, but renaming one makes
        // valueOf throw IllegalArgumentException on old rows. The same holds for the other two
        // readers.
        return value == null ? null : TransactionType.valueOf(value);
    }

    public static String transactionStatusToString(TransactionStatus status) {
        return status == null ? null : status.name();
    }

    public static TransactionStatus stringToTransactionStatus(String value) {
        return value == null ? null : TransactionStatus.valueOf(value);
    }

    public static String sourceTypeToString(TransactionSource.TransactionSourceType type) {
        return type == null ? null : type.name();
    }

    public static TransactionSource.TransactionSourceType stringToSourceType(String value) {
        return value == null ? null : TransactionSource.TransactionSourceType.valueOf(value);
    }
}
