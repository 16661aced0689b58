/* Stand-in for PersianCalendarView (ir.mirrajabi:persian-calendar-view, not served by any registry here):
 * only the members the app calls, written from its callers. Dates are the app's Jalali calendar.CalendarDate. */
package ir.mirrajabi.persiancalendar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import calendar.CalendarDate;
import ir.mirrajabi.persiancalendar.core.PersianCalendarHandler;
import ir.mirrajabi.persiancalendar.core.interfaces.OnDayClickedListener;
import ir.mirrajabi.persiancalendar.core.interfaces.OnMonthChangedListener;
import ir.mirrajabi.persiancalendar.core.models.CalendarEvent;
import java.text.NumberFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * One month of the Persian calendar as a grid, right to left, weeks from Saturday: a tap picks a
 * day and tells the listener; today is ringed, the picked day filled, holidays red, other event days dotted.
 */
public class PersianCalendarView extends View {
    private static final String[] WEEK_DAYS = {"ش", "ی", "د", "س", "چ", "پ", "ج"};
    private static final int ROWS = 7;

    private final PersianCalendarHandler calendar = new PersianCalendarHandler();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final NumberFormat digits = NumberFormat.getInstance(new Locale("fa"));
    private int year;
    private int month;
    private CalendarDate selected;
    private OnDayClickedListener onDayClickedListener;
    private OnMonthChangedListener onMonthChangedListener;

    public PersianCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        CalendarDate today = calendar.getToday();
        year = today.getYear();
        month = today.getMonth();
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public PersianCalendarHandler getCalendar() {
        return calendar;
    }

    public void setOnDayClickedListener(OnDayClickedListener listener) {
        onDayClickedListener = listener;
    }

    public void setOnMonthChangedListener(OnMonthChangedListener listener) {
        onMonthChangedListener = listener;
    }

    /** Redraws, e.g. after events were added. */
    public void update() {
        invalidate();
    }

    public void goToNextMonth() {
        showMonth(month == 12 ? year + 1 : year, month == 12 ? 1 : month + 1);
    }

    public void goToPreviousMonth() {
        showMonth(month == 1 ? year - 1 : year, month == 1 ? 12 : month - 1);
    }

    private void showMonth(int year, int month) {
        this.year = year;
        this.month = month;
        invalidate();
        if (onMonthChangedListener != null)
            onMonthChangedListener.onChanged(new CalendarDate(year, month, 1));
    }

    private int daysInMonth() {
        if (month <= 6)
            return 31;
        if (month <= 11)
            return 30;
        // Esfand has 30 days in a leap year: then its 30th is not Farvardin 1st of the next year.
        return new CalendarDate(new CalendarDate(year, 12, 30).getTime()).getDay() == 30 ? 30 : 29;
    }

    /** Column of the month's first day, 0 for Saturday. */
    private int firstColumn() {
        Calendar first = Calendar.getInstance();
        first.setTime(new CalendarDate(year, month, 1));
        return first.get(Calendar.DAY_OF_WEEK) % 7;
    }

    private static boolean sameDay(CalendarDate a, int year, int month, int day) {
        return a != null && a.getYear() == year && a.getMonth() == month && a.getDay() == day;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cellWidth = getWidth() / 7f;
        float cellHeight = getHeight() / (float) ROWS;
        float radius = Math.min(cellWidth, cellHeight) * 0.4f;
        paint.setTypeface(calendar.getTypeface());
        paint.setTextSize(radius * 0.8f);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.GRAY);
        for (int i = 0; i < 7; i++)
            canvas.drawText(WEEK_DAYS[i], getWidth() - (i + 0.5f) * cellWidth, cellHeight * 0.6f, paint);
        CalendarDate today = calendar.getToday();
        int first = firstColumn();
        for (int day = 1; day <= daysInMonth(); day++) {
            int cell = first + day - 1;
            float cx = getWidth() - (cell % 7 + 0.5f) * cellWidth;
            float cy = (cell / 7 + 1.5f) * cellHeight;
            boolean holiday = false;
            boolean event = false;
            for (CalendarEvent e : calendar.getLocalEvents())
                if (sameDay(e.getDate(), year, month, day)) {
                    event = true;
                    holiday |= e.isHoliday();
                }
            boolean picked = sameDay(selected, year, month, day);
            if (picked) {
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(Color.LTGRAY);
                canvas.drawCircle(cx, cy, radius, paint);
            }
            if (sameDay(today, year, month, day)) {
                paint.setStyle(Paint.Style.STROKE);
                paint.setColor(Color.DKGRAY);
                canvas.drawCircle(cx, cy, radius, paint);
            }
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(holiday ? Color.RED : Color.BLACK);
            canvas.drawText(digits.format(day), cx, cy + paint.getTextSize() / 3, paint);
            if (event && !holiday)
                canvas.drawCircle(cx, cy + radius * 0.7f, radius * 0.1f, paint);
        }
    }

    /** A tap on a day picks it. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() != MotionEvent.ACTION_UP)
            return true;
        int column = (int) ((getWidth() - event.getX()) / (getWidth() / 7f));
        int row = (int) (event.getY() / (getHeight() / (float) ROWS)) - 1;
        int day = row * 7 + column - firstColumn() + 1;
        if (row < 0 || column < 0 || column > 6 || day < 1 || day > daysInMonth())
            return true;
        selected = new CalendarDate(year, month, day);
        invalidate();
        if (onDayClickedListener != null)
            onDayClickedListener.onClick(selected);
        return true;
    }
}
