/* Stand-in for PersianCalendarView (ir.mirrajabi:persian-calendar-view, not served by any registry here):
 * only the members the app calls, written from its callers. Dates are the app's Jalali calendar.CalendarDate. */
package ir.mirrajabi.persiancalendar.core.interfaces;

import calendar.CalendarDate;

public interface OnMonthChangedListener {
    /** Told the first day of the month now shown. */
    void onChanged(CalendarDate date);
}
