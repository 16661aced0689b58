/* Stand-in for PersianCalendarView (ir.mirrajabi:persian-calendar-view, not served by any registry here):
 * only the members the app calls, written from its callers. Dates are the app's Jalali calendar.CalendarDate. */
package ir.mirrajabi.persiancalendar.core;

import android.graphics.Typeface;
import calendar.CalendarDate;
import ir.mirrajabi.persiancalendar.core.models.CalendarEvent;
import java.util.ArrayList;
import java.util.List;

/** What the calendar view shows: today, the events added to it, and the typeface of its text. */
public class PersianCalendarHandler {
    private final List<CalendarEvent> localEvents = new ArrayList<>();
    private Typeface typeface;

    public CalendarDate getToday() {
        return new CalendarDate(System.currentTimeMillis());
    }

    public void addLocalEvent(CalendarEvent event) {
        localEvents.add(event);
    }

    public List<CalendarEvent> getLocalEvents() {
        return localEvents;
    }

    public Typeface getTypeface() {
        return typeface;
    }

    public void setTypeface(Typeface typeface) {
        this.typeface = typeface;
    }
}
