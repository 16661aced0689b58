/*
 * Bottom sheet for editing a booklet's description and expire date. newInstance stores both values
 * in arguments, and setupDialog inflates the layout, binds views and fills them from those
 * arguments. A date picker replaces selectedDate. Accept checks that date against a one-day-back
 * cutoff, then reports the text and the date in epoch milliseconds to the SaveListener taken from
 * the host context.
 */
package co.dalvevel.izmb.ui.booklet;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.dalvevel.izmb.ui.common.DatePickerDialogFragment;
import co.dalvevel.izmb.widget.CustomToast;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.textfield.TextInputEditText;

import app.helpers.TextUtils2;

import dates.DateFormatter;

import java.util.Calendar;
import java.util.Date;

public class EditBookletDialog extends BottomSheetDialogFragment {

  /**
   * The description and expire date as received in the arguments; editing never changes them.
   */
  private String action;
  private long expireDate;
  /**
   * selectedDate starts equal to originalDate and changes only through the date picker.
   */
  private Date selectedDate, originalDate;
  @BindView(2131362197) TextInputEditText etDescription;

  @BindView(2131362202) EditText etExpireDate;

  private SaveListener listener;

  /**
   * Runs from setupDialog after ButterKnife.bind, so both fields are already bound. It needs the
   * arguments that newInstance sets.
   */
  private void populateFromArguments() {
    Bundle args = getArguments();
    action = args.getString("action");
    expireDate = args.getLong("expireDate");
    etDescription.setText(TextUtils2.valueOrDefault(action, ""));
    // expireDate is read as epoch milliseconds. A missing key gives 0 from Bundle.getLong, which
    // is the epoch start.
    originalDate = selectedDate = new Date(expireDate);
    etExpireDate.setText(TextUtils2.valueOrDefault(DateFormatter.toCalendarDate(originalDate).toString(), ""));
    etExpireDate.setOnClickListener(v -> showDatePicker(v));
  }

  private void setSelectedDate(Date selected) {
    selectedDate = selected;
    etExpireDate.setText(DateFormatter.toCalendarDate(selectedDate).toString());
  }

  /**
   * The picked date comes back through setSelectedDate, which also refreshes the shown text.
   */
  private void showDatePicker(View v) {
    Calendar calendar = Calendar.getInstance();
    calendar.add(Calendar.DAY_OF_YEAR, 1);
    DatePickerDialogFragment.newInstance(
            getString(2131952267),
            this::setSelectedDate)
        .show(getChildFragmentManager(), null);
  }

  public static EditBookletDialog newInstance(String action, long expireDate) {
    EditBookletDialog fragment = new EditBookletDialog();
    Bundle args = new Bundle();
    args.putString("action", action);
    args.putLong("expireDate", expireDate);
    fragment.setArguments(args);
    return fragment;
  }

  /**
   * Inflates the content layout here, not in onCreateView, and binds views against the dialog.
   */
  @SuppressLint("RestrictedApi")
  @Override
  public void setupDialog(Dialog dialog, int style) {
    super.setupDialog(dialog, style);
    View contentView = View.inflate(getContext(), 2131558563, null);
    dialog.setContentView(contentView);
    dialog.setCanceledOnTouchOutside(true);
    ButterKnife.bind(this, dialog);

    populateFromArguments();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);

    // If the host context does not implement SaveListener, the cast fails and is only logged, and
    // listener stays null.
    try {
      if (listener == null) listener = (SaveListener) context;
    } catch (ClassCastException e) {
      e.printStackTrace();
    }
  }

  @OnClick
  public void onAcceptClick() {

    // The cutoff is now minus one day, with the current time of day kept. Examples: at day 10,
    // 15:00 the cutoff is day 9, 15:00, so a date of day 9, 16:00 is saved. On day 1 the lenient
    // Calendar rolls day 0 back to the previous month's last day.
    Calendar todayDate = Calendar.getInstance();
    todayDate.set(Calendar.DAY_OF_MONTH, todayDate.get(Calendar.DAY_OF_MONTH) - 1);
    // A date before the cutoff shows a toast and returns, so the sheet stays open for another
    // choice.
    if (!selectedDate.before(todayDate.getTime()))
      listener.onSave(
          etDescription.getText() != null ? etDescription.getText().toString() : "",
          selectedDate.getTime());
    else {
      new CustomToast(requireActivity(), getString(2131952200));
      return;
    }

    // Reached only after onSave, so a rejected date never closes the sheet.
    dismiss();
  }

  @OnClick
  public void onCancelClick() {

    dismiss();
  }

  /**
   * Stores the values read from the arguments under the same keys that newInstance uses, not the
   * edited ones.
   */
  @Override
  public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    outState.putString("action", action);
    outState.putLong("expireDate", expireDate);
  }

  /**
   * Receives the edited description, or an empty string when the field has no text, and the chosen
   * date in epoch milliseconds.
   */
  interface SaveListener {
    void onSave(String newAction, long newExpireDate);
  }
}
