/*
 * The factories turn a Calendar, date text, a calendar entity or the current date into a start
 * date and store it, with the title and the day-wheel flag, in the fragment arguments; the
 * callbacks go into fields. onCreateView reads those arguments into three wheels and keeps the day
 * wheel's maximum equal to the chosen month's length. On accept it builds a CalendarDate and hands
 * it to the date callback, after an optional validator, or as text to the text callback.
 */
package co.dalvevel.izmb.ui.common;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.Calendar;
import java.util.Date;

import calendar.CalendarDate;
import co.dalvevel.izmb.R;
import dates.DateFormatter;

/**
 * Bottom sheet that picks a Persian (Jalali) date with year, month and day wheels. The result goes
 * to the caller as a Date (a CalendarDate) or as text "1403/05/12" ("1403/05" when the day wheel
 * is hidden). The callbacks live only in fields.
 */
public class DatePickerDialogFragment extends BottomSheetDialogFragment {

    public interface OnDateSelected {
        void onDateSelected(Date date);
    }

    public interface OnDateTextSelected {
        void onDateSelected(String date);
    }

    public interface DateValidator {
        boolean isValid(Date date);
    }

    /**
     * Only the factory methods set these fields, and each factory sets just one of the two
     * listeners.
     */
    private OnDateSelected dateListener;
    private OnDateTextSelected textListener;
    private DateValidator validator;

    /**
     * All factories end here; the year, month and day stored here are what onCreateView loads into
     * the wheels.
     */
    private static DatePickerDialogFragment create(String title, CalendarDate date, boolean showDay) {
        DatePickerDialogFragment fragment = new DatePickerDialogFragment();
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putInt("year", date.getYear());
        args.putInt("month", date.getMonth());
        args.putInt("day", date.getDay());
        args.putBoolean("showDay", showDay);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * If DateFormatter.parse returns null for the text, the picker starts at the current time
     * instead.
     */
    private static CalendarDate fromText(String text) {
        CalendarDate date = DateFormatter.parse(text);
        return date != null ? date : new CalendarDate(System.currentTimeMillis());
    }

    /**
     * Same as newInstanceToday.
     */
    public static DatePickerDialogFragment newInstance(String title, OnDateSelected listener) {
        return newInstanceToday(title, listener);
    }

    /**
     * Calendar.getInstance() supplies the current date as the starting point.
     */
    public static DatePickerDialogFragment newInstanceToday(String title, OnDateSelected listener) {
        return newInstanceWithJavaCalendar(title, Calendar.getInstance(), listener);
    }

    public static DatePickerDialogFragment newInstance(String title, Calendar calendar, OnDateSelected listener) {
        return newInstanceWithJavaCalendar(title, calendar, listener);
    }

    /**
     * DateFormatter.from converts the Java Calendar into the CalendarDate the wheels start at; the
     * day wheel is always shown here.
     */
    public static DatePickerDialogFragment newInstanceWithJavaCalendar(String title, Calendar calendar, OnDateSelected listener) {
        DatePickerDialogFragment fragment = create(title, DateFormatter.from(calendar), true);
        fragment.dateListener = listener;
        return fragment;
    }

    /**
     * The validator is checked only on accept, and only in the date-callback path this factory
     * sets up.
     */
    public static DatePickerDialogFragment newInstanceWithValidator(String title, Calendar calendar,
                                                                    DateValidator validator, OnDateSelected listener) {
        DatePickerDialogFragment fragment = newInstanceWithJavaCalendar(title, calendar, listener);
        fragment.validator = validator;
        return fragment;
    }

    public static DatePickerDialogFragment newInstance(String title, Calendar calendar, boolean showDay, OnDateTextSelected listener) {
        return newInstanceFromCalendar(title, calendar, showDay, listener);
    }

    /**
     * With showDay false, the text result carries the year and month only.
     */
    public static DatePickerDialogFragment newInstanceFromCalendar(String title, Calendar calendar, boolean showDay, OnDateTextSelected listener) {
        DatePickerDialogFragment fragment = create(title, DateFormatter.from(calendar), showDay);
        fragment.textListener = listener;
        return fragment;
    }

    public static DatePickerDialogFragment newInstance(String title, String date, OnDateTextSelected listener) {
        return newInstanceFromString(title, date, listener);
    }

    /**
     * Text that cannot be parsed falls back to today, as fromText does.
     */
    public static DatePickerDialogFragment newInstanceFromString(String title, String date, OnDateTextSelected listener) {
        DatePickerDialogFragment fragment = create(title, fromText(date), true);
        fragment.textListener = listener;
        return fragment;
    }

    /**
     * The start date is built from the entity's year, month and day fields as they are, with no
     * parsing.
     */
    public static DatePickerDialogFragment newInstanceFromEntity(String title, co.dalvevel.izmb.db.entity.Calendar event,
                                                                 boolean showDay, OnDateTextSelected listener) {
        DatePickerDialogFragment fragment = create(title, new CalendarDate(event.getYear(), event.getMonth(), event.getDay()), showDay);
        fragment.textListener = listener;
        return fragment;
    }

    /**
     * Runs after a factory has set the arguments; requireArguments throws IllegalStateException on
     * a fragment created without them.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_date_picker, container, false);
        Bundle args = requireArguments();
        ((TextView) view.findViewById(android.R.id.title)).setText(args.getString("title"));
        NumberPicker year = view.findViewById(R.id.np_year);
        NumberPicker month = view.findViewById(R.id.np_month);
        NumberPicker day = view.findViewById(R.id.np_day);
        // Year wheel covers 1300 to 1500, and month wheel covers 1 to 12.
        year.setMinValue(1300);
        year.setMaxValue(1500);
        year.setValue(args.getInt("year"));
        month.setMinValue(1);
        month.setMaxValue(12);
        month.setValue(args.getInt("month"));
        day.setMinValue(1);
        // The day maximum is set from the starting month before the day value, so the starting day
        // falls inside the range when it is applied.
        day.setMaxValue(monthLength(year.getValue(), month.getValue()));
        day.setValue(args.getInt("day"));
        // Shared by both wheels and reads both current values, so moving the month from 6 to 7
        // lowers the day maximum from 31 to 30, and NumberPicker pulls a selected 31 down to 30.
        NumberPicker.OnValueChangeListener onMonthChange = (picker, oldValue, newValue) ->
                day.setMaxValue(monthLength(year.getValue(), month.getValue()));
        year.setOnValueChangedListener(onMonthChange);
        month.setOnValueChangedListener(onMonthChange);
        boolean showDay = args.getBoolean("showDay");
        // A hidden day wheel is left out of the layout, and its value is replaced by day 1 on
        // accept.
        day.setVisibility(showDay ? View.VISIBLE : View.GONE);
        view.findViewById(R.id.btn_cancel).setOnClickListener(v -> dismiss());
        view.findViewById(R.id.btn_accept).setOnClickListener(v -> {
            // With the day wheel hidden, day 1 is used so a month-only pick is still a full date.
            CalendarDate date = new CalendarDate(year.getValue(), month.getValue(), showDay ? day.getValue() : 1);
            if (dateListener != null) {
                // A rejected date returns before dismiss, so the sheet stays open and neither
                // callback runs.
                if (validator != null && !validator.isValid(date)) return;
                dateListener.onDateSelected(date);
            }
            if (textListener != null) {
                // The month-only text keeps the first seven characters of toString, so it depends
                // on the text starting with a four-digit year, a slash and a two-digit month.
                textListener.onDateSelected(showDay ? date.toString() : date.toString().substring(0, 7));
            }
            // Reached only after whichever listener is set has run.
            dismiss();
        });
        return view;
    }

    /** Days in a Jalali month: from its first day to the next month's first day. */
    private static int monthLength(int year, int month) {
        CalendarDate first = new CalendarDate(year, month, 1);
        // Month 12 rolls over to month 1 of the next year.
        CalendarDate next = month == 12 ? new CalendarDate(year + 1, 1, 1) : new CalendarDate(year, month + 1, 1);
        // Dividing by the 86,400,000 milliseconds in a day and rounding absorbs a one-hour clock
        // shift: 30 days minus one hour is about 29.96, which rounds to 30.
        return (int) Math.round((next.getTime() - first.getTime()) / 86400000.0);
    }
}
