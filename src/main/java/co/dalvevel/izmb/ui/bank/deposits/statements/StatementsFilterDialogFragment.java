/*
 * A bottom-sheet filter that collects a from date and a to date as text, checks them against the
 * current time and against each other, and passes the resulting Dates to the host. The host
 * context becomes the OnFilterListener in onAttach, and ButterKnife binds the date fields in
 * onViewCreated. Tapping a date field opens a picker, and the chosen date is written back into
 * that field. Accepting parses both texts, moves each to the start or end of its day, and runs
 * three checks in order before calling onFilter. The dialog does not dismiss itself on accept; the
 * listener receives it instead.
 */
package co.dalvevel.izmb.ui.bank.deposits.statements;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import co.dalvevel.izmb.ui.common.DatePickerDialogFragment;
import co.dalvevel.izmb.widget.CustomToast;

import dates.DateFormatter;
import java.util.Calendar;
import java.util.Date;

@SuppressLint("NonConstantResourceId")
public class StatementsFilterDialogFragment extends BottomSheetDialogFragment {

    @BindView(2131362776)
    TextView fromDate;

    @BindView(2131362920)
    TextView toDate;

    private OnFilterListener listener;

    public interface OnFilterListener {
        void onFilter(StatementsFilterDialogFragment dialog, Date fromDate, Date toDate);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // If the context does not implement OnFilterListener, the failed cast is only printed
            // and listener stays null, so accepting then does nothing.
            listener = (OnFilterListener) context;
        } catch (ClassCastException e) {
            e.printStackTrace();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return LayoutInflater
                .from(requireActivity())
                .inflate(2131558583, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);

        setupViews();
    }

    private void setupViews() {
    }

    @OnClick
    public void onAcceptClick() {
        if (listener != null) {
            final String fromDateStr = fromDate.getText().toString();
            final String toDateStr = toDate.getText().toString();

            Calendar now = Calendar.getInstance();
            Calendar fromDate = DateFormatter.parseCalendar(fromDateStr);
            if (fromDate != null) {
                // AM with HOUR 0 moves the from date to 00:00:00 of its day. MILLISECOND is not
                // reset, so it keeps whatever parseCalendar left there.
                fromDate.set(Calendar.AM_PM, Calendar.AM);
                fromDate.set(Calendar.HOUR, 0);
                fromDate.set(Calendar.MINUTE, 0);
                fromDate.set(Calendar.SECOND, 0);
            }

            // Check if from date exceeded
            if (fromDate != null && now.before(fromDate)) {
                // Example: today's date passes because today's midnight has already gone by, while
                // tomorrow's midnight is still ahead and is refused.
                new CustomToast(requireActivity(), getString(2131952188));
                return;
            }

            // now becomes the same time tomorrow. With now at 14:00, a to date of today (23:59:59)
            // passes, and tomorrow (23:59:59) is after tomorrow 14:00 and is refused.
            now.add(Calendar.DAY_OF_YEAR, 1);
            Calendar toDate = DateFormatter.parseCalendar(toDateStr);
            if (toDate != null) {
                // PM with HOUR 11 moves the to date to 23:59:59, the end of the chosen day.
                toDate.set(Calendar.AM_PM, Calendar.PM);
                toDate.set(Calendar.HOUR, 11);
                toDate.set(Calendar.MINUTE, 59);
                toDate.set(Calendar.SECOND, 59);
            }

            // Check if to date exceeded
            if (toDate != null && now.before(toDate)) {
                new CustomToast(requireActivity(), getString(2131952183));
                return;
            }

            // Check if from > to
            if (fromDate != null && toDate != null && toDate.before(fromDate)) {
                // Because of the start-of-day and end-of-day times, equal dates pass: 00:00:00 is
                // before 23:59:59 on the same day.
                new CustomToast(requireActivity(), getString(2131952182));
                return;
            }

            // Either Date is null when parseCalendar returned null for its text.
            listener.onFilter(this, fromDate != null ?
                    fromDate.getTime() : null, toDate != null ?
                    toDate.getTime() : null);
        }
    }

    @OnClick
    public void onRejectClick() {
        dismiss();
    }

    @OnClick
    public void onSelectDateClick(View v) {
        Calendar today = Calendar.getInstance();
        // The view with id 2131362776 opens the picker seven days back. Any other view opens at
        // today.
        today.add(Calendar.DAY_OF_YEAR, v.getId() == 2131362776 ? -7 : 0);
        // The picker's callback writes the chosen date into the field that was tapped.
        DatePickerDialogFragment.newInstanceWithJavaCalendar(
                getString(2131952923),
                today,
                date -> updateDateText(v, date))
                .show(getParentFragmentManager(), null);
    }

    private void updateDateText(View v, Date date) {
        // 2131362776 is the id bound to fromDate, so any other id writes to toDate.
        if (v.getId() == 2131362776)
            fromDate.setText(DateFormatter.format(date).toString());
        else toDate.setText(DateFormatter.format(date).toString());
    }
}
