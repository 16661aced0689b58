package app.db.converter;

import co.dalvevel.izmb.db.entity.AccountPriority;

/**
 * Stores an AccountPriority.SourceType by constant name; null stays null.
 */
public class SourceTypeConverter {

    public static String fromSourceType(AccountPriority.SourceType type) {
        return type == null ? null : type.name();
    }
}
