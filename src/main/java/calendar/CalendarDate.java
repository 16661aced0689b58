package calendar;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * A moment as the app shows it: the instant is the Date (local time zone), and year, month (1 to
 * 12) and day are those of the Persian (Jalali) calendar. toString gives "1403/01/01", the text
 * that DateFormatter.parse reads back. As a period (DepositTerm) only year, month and day count.
 * Conversion: the Jalali leap-year "breaks" algorithm, exact for Jalali years -61 to 3177.
 */
public class CalendarDate extends Date {

    private static final int[] BREAKS = {-61, 9, 38, 199, 426, 686, 756, 818, 1111, 1181, 1210,
            1635, 2060, 2097, 2192, 2262, 2324, 2394, 2456, 3178};

    private int year;
    private int month;
    private int day;

    public CalendarDate(int year, int month, int day) {
        this(year, month, day, 0, 0, 0);
    }

    public CalendarDate(int year, int month, int day, int hour, int minute, int second) {
        super(toMillis(year, month, day, hour, minute, second));
        this.year = year;
        this.month = month;
        this.day = day;
    }

    public CalendarDate(long time) {
        super(time);
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(this);
        int[] jalali = toJalali(gregorianToDay(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH)));
        year = jalali[0];
        month = jalali[1];
        day = jalali[2];
    }

    @Override
    public int getYear() {
        return year;
    }

    @Override
    public int getMonth() {
        return month;
    }

    @Override
    public int getDay() {
        return day;
    }

    public int getHour() {
        return field(Calendar.HOUR_OF_DAY);
    }

    public int getMinute() {
        return field(Calendar.MINUTE);
    }

    /** Length of a period in whole years: one year and six months gives 1. */
    public int toYears() {
        return year + month / 12;
    }

    /** Length of a period in months: one year and three months gives 15. */
    public int toMonths() {
        return year * 12 + month;
    }

    /** Moves one Jalali month back, keeping the time of day: 1403/02/31 becomes 1403/01/31, 1403/01/31 becomes 1402/12/29. */
    public void minusMonth() {
        int newYear = month == 1 ? year - 1 : year;
        int newMonth = month == 1 ? 12 : month - 1;
        int newDay = Math.min(day, newMonth <= 6 ? 31 : newMonth < 12 || jalCal(newYear)[0] == 0 ? 30 : 29);
        setTime(toMillis(newYear, newMonth, newDay, getHour(), getMinute(), field(Calendar.SECOND)));
        year = newYear;
        month = newMonth;
        day = newDay;
    }

    /** "1403/01/01" */
    @Override
    public String toString() {
        return String.format(Locale.US, "%04d/%02d/%02d", year, month, day);
    }

    public String toDateString() {
        return toString();
    }

    public String toShortDate() {
        return toString();
    }

    /** "14:05" */
    public String toTime() {
        return String.format(Locale.US, "%02d:%02d", getHour(), getMinute());
    }

    /** "1403/01/01 14:05" */
    public String format() {
        return toString() + " " + toTime();
    }

    public String toDateTimeString() {
        return format();
    }

    public String dateTimeText() {
        return format();
    }

    public String toDisplayString() {
        return format();
    }

    private int field(int field) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(this);
        return calendar.get(field);
    }

    private static long toMillis(int year, int month, int day, int hour, int minute, int second) {
        int[] gregorian = dayToGregorian(toDay(year, month, day));
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(gregorian[0], gregorian[1] - 1, gregorian[2], hour, minute, second);
        return calendar.getTimeInMillis();
    }

    /** {leap (0 for a leap year), Gregorian year of Farvardin 1, its day in March} */
    private static int[] jalCal(int jy) {
        int gy = jy + 621;
        int leapJ = -14;
        int jp = BREAKS[0];
        int jump = 0;
        for (int i = 1; i < BREAKS.length; i++) {
            int jm = BREAKS[i];
            jump = jm - jp;
            if (jy < jm) break;
            leapJ = leapJ + jump / 33 * 8 + jump % 33 / 4;
            jp = jm;
        }
        int n = jy - jp;
        leapJ = leapJ + n / 33 * 8 + (n % 33 + 3) / 4;
        if (jump % 33 == 4 && jump - n == 4) leapJ += 1;
        int leapG = gy / 4 - (gy / 100 + 1) * 3 / 4 - 150;
        int march = 20 + leapJ - leapG;
        if (jump - n < 6) n = n - jump + (jump + 4) / 33 * 33;
        int leap = ((n + 1) % 33 - 1) % 4;
        if (leap == -1) leap = 4;
        return new int[]{leap, gy, march};
    }

    /** Julian day number of a Jalali date. */
    private static int toDay(int jy, int jm, int jd) {
        int[] r = jalCal(jy);
        return gregorianToDay(r[1], 3, r[2]) + (jm - 1) * 31 - jm / 7 * (jm - 7) + jd - 1;
    }

    /** {year, month, day} of the Jalali date on a Julian day number. */
    private static int[] toJalali(int jdn) {
        int gy = dayToGregorian(jdn)[0];
        int jy = gy - 621;
        int[] r = jalCal(jy);
        int k = jdn - gregorianToDay(gy, 3, r[2]);
        if (k >= 0) {
            if (k <= 185) return new int[]{jy, 1 + k / 31, k % 31 + 1};
            k -= 186;
        } else {
            jy -= 1;
            k += 179;
            if (r[0] == 1) k += 1;
        }
        return new int[]{jy, 7 + k / 30, k % 30 + 1};
    }

    private static int gregorianToDay(int gy, int gm, int gd) {
        int d = (gy + (gm - 8) / 6 + 100100) * 1461 / 4 + (153 * ((gm + 9) % 12) + 2) / 5 + gd - 34840408;
        return d - (gy + 100100 + (gm - 8) / 6) / 100 * 3 / 4 + 752;
    }

    private static int[] dayToGregorian(int jdn) {
        int j = 4 * jdn + 139361631;
        j = j + (4 * jdn + 183187720) / 146097 * 3 / 4 * 4 - 3908;
        int i = j % 1461 / 4 * 5 + 308;
        int gd = i % 153 / 5 + 1;
        int gm = i / 153 % 12 + 1;
        int gy = j / 1461 - 100100 + (8 - gm) / 6;
        return new int[]{gy, gm, gd};
    }
}
