package dates;

import android.content.Context;
import android.icu.text.DateFormatSymbols;
import android.icu.util.ULocale;

import calendar.CalendarDate;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Dates as the app shows them, in the Persian (Jalali) calendar: "1403/01/01". parse reads that
 * text back, and also epoch milliseconds ("1710880200000") and Gregorian dates from the server
 * ("2024-03-20", "2024-03-20T10:15:30"): a first number of 1700 or more is a Gregorian year.
 */
public final class DateFormatter {

    private static final Pattern NUMBER = Pattern.compile("\\d+");

    private DateFormatter() {
    }

    /** Null for null, empty or unreadable text. */
    public static CalendarDate parse(String text) {
        if (text == null) return null;
        List<Long> numbers = new ArrayList<>();
        Matcher matcher = NUMBER.matcher(text);
        try {
            while (matcher.find() && numbers.size() < 6) numbers.add(Long.parseLong(matcher.group()));
        } catch (NumberFormatException e) {
            return null;
        }
        if (numbers.size() == 1) return new CalendarDate(numbers.get(0));
        if (numbers.size() < 3) return null;
        while (numbers.size() < 6) numbers.add(0L);
        int year = numbers.get(0).intValue(), month = numbers.get(1).intValue(), day = numbers.get(2).intValue();
        int hour = numbers.get(3).intValue(), minute = numbers.get(4).intValue(), second = numbers.get(5).intValue();
        if (year < 1700) return new CalendarDate(year, month, day, hour, minute, second);
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, day, hour, minute, second);
        return new CalendarDate(calendar.getTimeInMillis());
    }

    public static Date parseDate(String text) {
        return parse(text);
    }

    public static Calendar parseCalendar(String text) {
        CalendarDate date = parse(text);
        if (date == null) return null;
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return calendar;
    }

    public static long parseDateToMillis(String text) {
        return parse(text).getTime();
    }

    public static CalendarDate convert(String text) {
        return parse(text);
    }

    public static CalendarDate of(String text) {
        return parse(text);
    }

    public static CalendarDate of(Date date) {
        return toCalendarDate(date);
    }

    public static CalendarDate toCalendarDate(Date date) {
        return new CalendarDate(date.getTime());
    }

    public static CalendarDate toJalali(Date date) {
        return toCalendarDate(date);
    }

    public static CalendarDate from(Date date) {
        return toCalendarDate(date);
    }

    public static CalendarDate fromDate(long time) {
        return new CalendarDate(time);
    }

    public static CalendarDate forDate(Date date) {
        return toCalendarDate(date);
    }

    public static CalendarDate from(Calendar calendar) {
        return toCalendarDate(calendar.getTime());
    }

    public static CalendarDate fromCalendar(Calendar calendar) {
        return from(calendar);
    }

    /** "1403/01/01" */
    public static String format(Date date) {
        return toCalendarDate(date).toString();
    }

    public static String formatDate(Date date) {
        return format(date);
    }

    public static String toDisplayDate(Date date) {
        return format(date);
    }

    /** The text as "1403/01/01", or unchanged when it can't be read. */
    public static String format(String text) {
        CalendarDate date = parse(text);
        return date == null ? text : date.toString();
    }

    public static String formatTimestamp(String text) {
        return format(text);
    }

    /** Clock patterns such as "HH:mm". */
    public static String format(String pattern, Date date) {
        return new SimpleDateFormat(pattern, Locale.US).format(date);
    }

    public static Date withTime(Date date, int hour, int minute, int second) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, minute);
        calendar.set(Calendar.SECOND, second);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTime();
    }

    public static Date atTime(Date date, int hour, int minute, int second) {
        return withTime(date, hour, minute, second);
    }

    /** Persian name of a Jalali month (1 to 12), from the platform's calendar data. */
    public static String getMonthName(Context context, int month) {
        ULocale locale = new ULocale("fa_IR@calendar=persian");
        return new DateFormatSymbols(android.icu.util.Calendar.getInstance(locale), locale).getMonths()[month - 1];
    }
}
