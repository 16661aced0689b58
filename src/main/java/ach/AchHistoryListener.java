package ach;

import java.util.Date;

/**
 * Takes the ACH history filter: an optional reference prefix and a date range.
 */
public interface AchHistoryListener {
    void applyFilter(String optionalPrefix, Date fromDate, Date toDate);
}
