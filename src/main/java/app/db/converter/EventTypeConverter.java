package app.db.converter;

import co.dalvevel.izmb.db.entity.Calendar;

/**
 * Stores a Calendar.EventType as its ordinal: Normal 0, Custom 1, Loan 2.
 */
public class EventTypeConverter {

    public static int toDbValue(Calendar.EventType type) {
        return type.ordinal();
    }

    public static Calendar.EventType fromDbValue(int value) {
        return Calendar.EventType.values()[value];
    }
}
