/*
 * Room type converters that map ActionType and ActionStatus to and from their constant names.
 */
package app.db.converter;

import co.dalvevel.izmb.model.tx.ActionStatus;
import co.dalvevel.izmb.model.tx.ActionType;

/**
 * Stores the action enums of NonPaymentActionHistory by constant name; null stays null.
 */
public class ActionConverter {

    public static String fromActionType(ActionType type) {
        return type == null ? null : type.name();
    }

    public static ActionType toActionType(String value) {
        // valueOf throws IllegalArgumentException for text that matches no constant, so renaming a
        // constant breaks reads of rows stored under the old name.
        return value == null ? null : ActionType.valueOf(value);
    }

    public static String fromActionStatus(ActionStatus status) {
        return status == null ? null : status.name();
    }

    public static ActionStatus toActionStatus(String value) {
        return value == null ? null : ActionStatus.valueOf(value);
    }
}
