/* Stand-in for PersianCalendarView (ir.mirrajabi:persian-calendar-view, not served by any registry here):
 * only the members the app calls, written from its callers. Dates are the app's Jalali calendar.CalendarDate. */
package ir.mirrajabi.persiancalendar.core.models;

import calendar.CalendarDate;

/** An event on a day; a holiday's day is drawn in red, another event's day gets a dot. */
public class CalendarEvent {
    private final CalendarDate date;
    private final String title;
    private final boolean holiday;

    public CalendarEvent(CalendarDate date, String title, boolean holiday) {
        this.date = date;
        this.title = title;
        this.holiday = holiday;
    }

    public CalendarDate getDate() {
        return date;
    }

    public String getTitle() {
        return title;
    }

    public boolean isHoliday() {
        return holiday;
    }
}
