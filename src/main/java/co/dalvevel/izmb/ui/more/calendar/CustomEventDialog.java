/*
 * Bottom-sheet dialog for creating or editing a custom calendar event: a title, a year/month/day
 * date, and either a time of day or the all-day flag. setupDialog inflates the layout, binds the
 * views and then runs setupViews, which reads the event from the "Event" argument. The chosen time
 * lives in selectedTime as minutes since midnight, with a negative value meaning all-day. The time
 * picker, the all-day checkbox and the event's stored time all write that value, and its observer
 * redraws the time field and the checkbox. Accept copies the title and time into the event for the
 * accept listener; delete hands the event to the remove listener.
 */
package co.dalvevel.izmb.ui.more.calendar;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TimePicker;

import androidx.lifecycle.MutableLiveData;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.db.entity.Calendar;
import co.dalvevel.izmb.ui.common.DatePickerDialogFragment;
import co.dalvevel.izmb.widget.CustomToast;

import java.util.Locale;

import androidx.appcompat.content.res.AppCompatResources;

public class CustomEventDialog extends BottomSheetDialogFragment
        implements CompoundButton.OnCheckedChangeListener, TimePickerDialog.OnTimeSetListener {

    public interface OnAcceptListener {

        void onAccept(CustomEventDialog dialog, Calendar event);
    }

    public interface OnRemoveListener {

        void onRemove(CustomEventDialog dialog, Calendar event);
    }

    @BindView(R.id.et_event)
    EditText etEvent;

    @BindView(R.id.et_date)
    EditText etDate;

    @BindView(R.id.et_time)
    EditText etTime;

    @BindView(android.R.id.button3)
    Button btnDeleteEvent;

    @BindView(R.id.cb_all_day)
    CheckBox cbAllDay;

    private Calendar event;
    private OnAcceptListener acceptListener;
    private OnRemoveListener removeListener;

    // Minutes since midnight; a negative value means an all-day event.
    private MutableLiveData<Integer> selectedTime = new MutableLiveData<>();

    /**
     * Needs the views already bound. The observer is registered before the first setValue so the
     * event's stored time is drawn at once. A missing "Event" argument yields a fresh custom
     * event.
     */
    private void setupViews() {
        event = (Calendar) getArguments().getSerializable("Event");
        if (event == null) event = Calendar.createCalendarEventTypeCustom();

        etDate.setText(String.format("%s/%s/%s", event.getYear(), event.getMonth(), event.getDay()));
        etDate.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, AppCompatResources.getDrawable(requireContext(), R.drawable.ic_arrow_drop_down), null);
        cbAllDay.setOnCheckedChangeListener(this);
        etDate.setOnClickListener(this::onDateClick);
        etTime.setOnClickListener(this::onTimeClick);
        etTime.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, AppCompatResources.getDrawable(requireContext(), R.drawable.ic_arrow_drop_down), null);
        // The delete button is visible only when a remove listener was set, which
        // newInstanceWithRemoveListener does before the dialog is set up.
        btnDeleteEvent.setVisibility(removeListener == null ? View.INVISIBLE : View.VISIBLE);
        selectedTime.observe(this, minutes -> this.updateTimeDisplay((int) minutes));
        selectedTime.setValue(event.getTime());
        etEvent.setText(event.getEvent());

    }

    /**
     * Each of the three "/"-separated parts must parse as an integer, taken in year, month, day
     * order, or parseInt throws.
     */
    private void onDateSelected(String date) {
        String[] arr = date.split("/");
        event.setYear(Integer.parseInt(arr[0]));
        event.setMonth(Integer.parseInt(arr[1]));
        event.setDay(Integer.parseInt(arr[2]));
        etDate.setText(date);
    }

    private void onDateClick(View v) {
        DatePickerDialogFragment
                .newInstanceFromEntity(getString(R.string.all_pick_event_date), event, true, this::onDateSelected)
                .show(requireFragmentManager(), "date");
    }

    /**
     * The picker always opens at 00:00 in 24-hour mode rather than at the current selection; its
     * result arrives in onTimeSet.
     */
    private void onTimeClick(View v) {
        new TimePickerDialog(getContext(), this, 0, 0, true)
                .show();
    }

    /**
     * Changes the given event's type to Custom before storing it under the "Event" key that
     * setupViews reads. The listener is kept in a field, not in the bundle.
     */
    public static CustomEventDialog newInstance(Calendar event, OnAcceptListener listener) {
        event.setEventType(Calendar.EventType.Custom);

        CustomEventDialog dialog = new CustomEventDialog();

        Bundle bundle = new Bundle();
        bundle.putSerializable("Event", event);
        dialog.setArguments(bundle);

        dialog.acceptListener = listener;

        return dialog;
    }

    public static CustomEventDialog newInstanceWithRemoveListener(Calendar event, OnAcceptListener acceptListener, OnRemoveListener removeListener) {
        CustomEventDialog dialog = newInstance(event, acceptListener);
        dialog.removeListener = removeListener;
        return dialog;
    }

    /**
     * Setting the checkbox fires onCheckedChanged only when its state actually changes. So a
     * negative value checks the box, which sets selectedTime to -1 again. The second pass changes
     * nothing, and the calls stop there.
     */
    private void updateTimeDisplay(int minute) {
        int resId;
        if (minute < 0) {
            etTime.setEnabled(false);
            cbAllDay.setChecked(true);
            resId = android.R.color.darker_gray;
        } else {
            etTime.setEnabled(true);
            cbAllDay.setChecked(false);
            resId = android.R.color.black;
        }
        etTime.setTextColor(requireContext().getResources().getColor(resId));
        etTime.setText(formatTime(minute));
    }

    /**
     * For all-day values the field keeps the time it already shows, or the current clock time if
     * it is empty, so a later uncheck can recover a time. Other values split into hours and
     * minutes, formatted with the "fa" locale: 545 becomes hour 9, minute 5.
     */
    private String formatTime(int minute) {
        if (minute < 0 && etTime.getText().toString().isEmpty()) {
            java.util.Calendar calendar = java.util.Calendar.getInstance();
            return String.format(new Locale("fa"),
                    "%02d:%02d",
                    calendar.get(java.util.Calendar.HOUR_OF_DAY),
                    calendar.get(java.util.Calendar.MINUTE)
            );
        } else if (minute < 0) {
            return etTime.getText().toString();
        } else {
            return String.format(new Locale("fa"),
                    "%02d:%02d",
                    minute / 60,
                    minute % 60
            );
        }
    }

    @SuppressLint("RestrictedApi")
    @Override
    public void setupDialog(Dialog dialog, int style) {
        super.setupDialog(dialog, style);
        View contentView = View.inflate(requireContext(), R.layout.custom_event_dialog_layout, null);
        dialog.setContentView(contentView);
        ButterKnife.bind(this, dialog);
        setupViews();
    }

    /**
     * A dialog built without newInstance, such as one the system recreates, has a null accept
     * listener, so the host context is tried. If the host does not implement the interface, the
     * listener stays null and the cast failure is only printed.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            if (acceptListener == null)
                acceptListener = (OnAcceptListener) context;
        } catch (ClassCastException e) {
            e.printStackTrace();
        }
    }

    /**
     * Does nothing without an accept listener. A title that is blank after trimming shows a toast
     * and keeps the dialog open. Otherwise the untrimmed text and the current selectedTime, -1 for
     * all-day, go into the event. The dialog is not dismissed here.
     */
    @OnClick(android.R.id.button1)
    public void onAcceptClick() {
        if (acceptListener == null) return;

        if (etEvent.getText().toString().trim().isEmpty()) {
            new CustomToast(getContext(), getString(R.string.all_illegal_event));
            return;
        }

        event.setEvent(etEvent.getText().toString());
        event.setTime(selectedTime.getValue());
        acceptListener.onAccept(this, event);
    }

    @OnClick(android.R.id.button2)
    public void onCancelClick() {
        dismiss();
    }

    /**
     * Checking the box greys out and disables the time field and stores -1. On unchecking, an
     * event stored as all-day with no positive selection gets the current clock time, so 14:30
     * gives 870. A positive selection stays. Otherwise, if the selection is empty or negative and
     * the field shows text, that "HH:mm" text is parsed back into minutes. If the text does not
     * split into two parts, the event's stored time is used.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        etTime.setEnabled(!isChecked);
        etTime.setTextColor(requireContext().getResources()
                .getColor(isChecked ? android.R.color.darker_gray : android.R.color.black));
        if (isChecked) selectedTime.setValue(-1);
        else if (event.getTime() < 0 && (selectedTime.getValue() == null || selectedTime.getValue() < 0)) {
            java.util.Calendar calendar = java.util.Calendar.getInstance();
            selectedTime.setValue(
                    calendar.get(java.util.Calendar.HOUR_OF_DAY) * 60 +
                            calendar.get(java.util.Calendar.MINUTE)
            );
        } else if (event.getTime() > 0 && selectedTime.getValue() != null && selectedTime.getValue() > 0)
            selectedTime.setValue(selectedTime.getValue());
        else if (event.getTime() < 0 && selectedTime.getValue() != null && selectedTime.getValue() > 0)
            selectedTime.setValue(selectedTime.getValue());
        else if ((selectedTime.getValue() == null || selectedTime.getValue() < 0) && !etTime.getText().toString().isEmpty()) {
            // Recover the time from the "HH:mm" text shown in the field
            final String[] temp = etTime.getText().toString().trim().split(":");
            if (temp.length != 2) selectedTime.setValue(event.getTime());
            else
                selectedTime.setValue(Integer.valueOf(temp[0]) * 60 + Integer.valueOf(temp[1]));
        }
    }

    @OnClick(android.R.id.button3)
    public void onRemoveClick() {
        if (removeListener != null)
            removeListener.onRemove(this, event);
    }

    /**
     * Converts the picked time to minutes since midnight, so 9:05 gives 545; the observer then
     * redraws the field.
     */
    @Override
    public void onTimeSet(TimePicker view, int hour, int minute) {
        selectedTime.setValue(hour * 60 + minute);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("Event", etEvent.getText().toString());
    }
}
