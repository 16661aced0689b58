/*
 * Checks the conversion between Gregorian java.util.Date values and Jalali text and CalendarDate
 * objects, in both directions. Dates are built at local midnight by day(), so every comparison is
 * by exact millisecond.
 */
package dates;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;

import calendar.CalendarDate;

import java.util.Calendar;
import java.util.Date;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Persian calendar dates shown by statements, receipts, loans, booklets and the calendar screen. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DateFormatterTest {

    /**
     * Builds a local-midnight Date; clear() drops the current time of day, and month - 1 is needed
     * because Calendar months count from zero.
     */
    private static Date day(int year, int month, int day) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, day);
        return calendar.getTime();
    }

    @Test
    public void gregorianDaysTurnIntoTheirJalaliDays() {
        // Year boundaries: 2024-03-19 is the last day of 1402 and 2024-03-20 the first of 1403,
        // while 1403 ends on day 30 of month 12 (2025-03-20), one day longer than 1402's 29.
        assertEquals("1403/01/01", DateFormatter.format(day(2024, 3, 20)));
        assertEquals("1402/01/01", DateFormatter.format(day(2023, 3, 21)));
        assertEquals("1357/11/22", DateFormatter.format(day(1979, 2, 11)));
        assertEquals("1402/12/29", DateFormatter.format(day(2024, 3, 19)));
        assertEquals("1403/12/30", DateFormatter.format(day(2025, 3, 20)));
        assertEquals("1404/01/01", DateFormatter.format(day(2025, 3, 21)));
        // Six 31-day months follow 1403/01/01 (2024-03-20): 11+30+31+30+31+31+22 = 186 days later,
        // which is 2024-09-22, the first of month 7.
        assertEquals("1403/07/01", DateFormatter.format(day(2024, 9, 22)));
        // CalendarDate fields count months from 1, unlike Calendar.
        CalendarDate date = DateFormatter.toCalendarDate(day(1979, 2, 11));
        assertEquals(1357, date.getYear());
        assertEquals(11, date.getMonth());
        assertEquals(22, date.getDay());
    }

    @Test
    public void jalaliTextParsesBackToTheSameDay() {
        assertEquals(day(2024, 3, 20), DateFormatter.parse("1403/01/01"));
        // Single-digit month and day parse too; 1400/07/09 falls on 2021-10-01.
        assertEquals(day(2021, 10, 1), DateFormatter.parse("1400/7/9"));
        assertEquals(day(2025, 3, 20), DateFormatter.parseDate("1403/12/30"));
        Date picked = day(2024, 11, 5);
        assertEquals(picked, DateFormatter.parse(DateFormatter.format(picked)));
        assertEquals(picked.getTime(), DateFormatter.parseDateToMillis(DateFormatter.formatDate(picked)));
        assertEquals(day(2024, 3, 20), DateFormatter.parseCalendar("1403/01/01").getTime());
        // Comparing a Date with a CalendarDate passes only if CalendarDate is a Date holding the
        // same instant, since Date.equals compares getTime().
        assertEquals(day(2024, 3, 20), new CalendarDate(1403, 1, 1));
    }

    @Test
    public void serverDatesAndTimestampsAreRead() {
        assertEquals("1403/01/01", DateFormatter.convert("2024-03-20").toString());
        assertEquals("1403/01/01", DateFormatter.format("2024-03-20"));
        // 14:05 on that day is (14 × 60 + 5) minutes × 60000 ms past local midnight.
        Date time = new Date(day(2024, 3, 20).getTime() + (14 * 60 + 5) * 60000L);
        // of() reads a string of epoch milliseconds, while parse() below reads an ISO local
        // date-time.
        assertEquals("1403/01/01 14:05", DateFormatter.of("" + time.getTime()).format());
        assertEquals("1403/01/01 14:05", DateFormatter.parse("2024-03-20T14:05:00").format());
        assertEquals("14:05", DateFormatter.of(time).toTime());
        assertEquals("1403/01/01", DateFormatter.formatTimestamp("" + time.getTime()));
        // Empty text and "-" parse to null, and format returns "-" unchanged, so a missing server
        // date is shown as a dash.
        assertNull(DateFormatter.parse(""));
        assertNull(DateFormatter.parse("-"));
        assertEquals("-", DateFormatter.format("-"));
    }

    @Test
    public void monthBackAndPeriods() {
        CalendarDate date = new CalendarDate(1403, 1, 15);
        // Stepping back one month keeps the day when it exists: 1403/01/15 becomes 1402/12/15,
        // which is 2024-03-05, fourteen days before 1402/12/29 (2024-03-19).
        date.minusMonth();
        assertEquals("1402/12/15", date.toString());
        assertEquals(day(2024, 3, 5), date);
        date = new CalendarDate(1403, 1, 31);
        // Day 31 is cut to the last day of month 12: 29 in 1402 but 30 in 1403.
        date.minusMonth();
        assertEquals("1402/12/29", date.toString());
        date = new CalendarDate(1404, 1, 31);
        date.minusMonth();
        assertEquals("1403/12/30", date.toString());
        // Here a CalendarDate stands for a length of time, and toYears and toMonths read its
        // fields as such.
        assertEquals(1, new CalendarDate(1, 0, 0).toYears());
        assertEquals(6, new CalendarDate(0, 6, 0).toMonths());
        // withTime sets the hour, minute and second, so 01:00 on the day goes back to local
        // midnight.
        assertEquals(day(2024, 3, 20), DateFormatter.withTime(new Date(day(2024, 3, 20).getTime() + 3600000L), 0, 0, 0));
    }

    @Test
    public void monthNamesAreThePersianOnes() {
        // Month names come from the context's resources, indexed from 1 (first and twelfth month).
        assertEquals("\u0641\u0631\u0648\u0631\u062f\u06cc\u0646", DateFormatter.getMonthName(RuntimeEnvironment.getApplication(), 1));
        assertEquals("\u0627\u0633\u0641\u0646\u062f", DateFormatter.getMonthName(RuntimeEnvironment.getApplication(), 12));
    }
}
