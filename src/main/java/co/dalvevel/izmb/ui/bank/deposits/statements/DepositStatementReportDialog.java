/*
 * Bottom-sheet dialog that collects a deposit statement request (format, e-mail, date range and a
 * length) and passes it to a ReportListener once it passes validation. newInstance puts the
 * deposit in the arguments and the listener in a field. setupDialog then inflates the layout,
 * binds the views and fills in defaults of today and seven days back. Tapping a date field opens a
 * picker whose result is written back into that field. The slider position shows or hides the
 * e-mail row and also picks the format string sent on accept.
 */
package co.dalvevel.izmb.ui.bank.deposits.statements;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.ui.common.DatePickerDialogFragment;
import co.dalvevel.izmb.widget.CustomSlider;
import co.dalvevel.izmb.widget.MessageDialog;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import dates.DateFormatter;
import java.math.BigInteger;
import java.util.Calendar;
import java.util.Date;

public class DepositStatementReportDialog extends BottomSheetDialogFragment {

    @BindView(R.id.btnAccept)
    TextView btnAccept;
    @BindView(R.id.btnReject)
    TextView btnReject;
    @BindView(R.id.emailLayout)
    ViewGroup emailLayout;
    @BindView(R.id.email)
    TextView email;
    @BindView(R.id.length)
    EditText length;
    @BindView(R.id.slider)
    CustomSlider slider;
    @BindView(R.id.source)
    TextView source;
    @BindView(R.id.fromDate)
    TextView fromDate;
    @BindView(R.id.toDate)
    TextView toDate;

    /**
     * Set only by newInstance and held as a plain field, not in the arguments; onAccept checks it
     * for null before calling it.
     */
    ReportListener listener;

    /**
     * Maps the slider position to a format name: 0 gives "email", 1 gives "pdf" and any other
     * value gives "xls".
     */
    private String getFormat() {
        int index = slider.getPosition();
        return index == 0 ? "email" : index == 1 ? "pdf" : "xls";
    }

    /**
     * Must run after binding because it writes into the bound views; the source label comes from
     * the "deposit" argument that newInstance stores.
     */
    private void setupViews() {
        source.setText(getArguments().getString("deposit"));
        toDate.setText(DateFormatter.toDisplayDate(new Date()).toString());
        // The default range ends today and starts seven days earlier, the same dates the picker
        // opens on in onDateSelectClick.
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_YEAR, -7);
        fromDate.setText(DateFormatter.toDisplayDate(calendar.getTime()).toString());

        slider.setLabels(
                getString(2131952076),
                getString(2131952768),
                getString(2131952216)
        );
        // Slider changes only toggle the e-mail row; onAccept reads the format from the slider
        // again when it runs.
        slider.setOnDiscreteSliderChangeListener(this::updateEmailVisibility);
    }

    /**
     * Only position 0 shows the e-mail row, 1 and 2 hide it, and any other position leaves its
     * visibility as it was.
     */
    private void updateEmailVisibility(int position) {
        switch (position) {
            case 0:
                emailLayout.setVisibility(View.VISIBLE);
                break;
            case 1:
                emailLayout.setVisibility(View.GONE);
                break;
            case 2:
                emailLayout.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Any view other than fromDate is treated as the toDate field.
     */
    private void onDatePicked(View view, Date date) {
        if (view.getId() == R.id.fromDate) {
            fromDate.setText(DateFormatter.toDisplayDate(date).toString());
        } else {
            toDate.setText(DateFormatter.toDisplayDate(date).toString());
        }
    }

    /**
     * The deposit goes into the argument bundle, but the listener is held only in the instance
     * field.
     */
    public static DepositStatementReportDialog newInstance(String selectedDeposit, ReportListener listener) {
        DepositStatementReportDialog fragment = new DepositStatementReportDialog();
        Bundle bundle = new Bundle();
        bundle.putString("deposit", selectedDeposit);
        fragment.setArguments(bundle);
        fragment.listener = listener;
        return fragment;
    }

    @Override
    public void setupDialog(Dialog dialog, int style) {
        super.setupDialog(dialog, style);
        // The content view has to be set before binding so ButterKnife can find the views inside
        // the dialog, and setupViews depends on those bindings.
        dialog.setContentView(View.inflate(getContext(), 2131558556, null));
        dialog.setCanceledOnTouchOutside(true);
        ButterKnife.bind(this, dialog);
        setupViews();
    }

    /**
     * Checks run in this order, and the first failure shows a message and leaves the dialog open:
     * e-mail required at slider position 0, from-date not after the start of today, to-date not
     * after the start of tomorrow, range not reversed, and length at most 1000.
     */
    @OnClick
    protected void onAccept(View view) {
        String _email = email.getText().toString();
        String _fromDate = fromDate.getText().toString();
        String _toDate = toDate.getText().toString();
        String _length = length.getText().toString();

        if (slider.getPosition() == 0 && _email.isEmpty()) {
            new MessageDialog(requireActivity(), getString(2131952118));
            return;
        }

        // cal becomes today at 00:00:00 with its milliseconds left as they are, so a from-date
        // later than the start of today is rejected; a date that fails to parse gives null and
        // skips the check.
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);

        Date fromDate = DateFormatter.parseDate(_fromDate);
        if (fromDate != null && cal.getTime().before(fromDate)) {
            new MessageDialog(requireActivity(), getString(2131952145));
            return;
        }

        // Moving cal to the start of tomorrow lets the to-date fall anywhere in today, while a
        // later to-date is rejected.
        cal.add(Calendar.DAY_OF_YEAR, 1);

        Date untilDate = DateFormatter.parseDate(_toDate);
        if (untilDate != null && cal.getTime().before(DateFormatter.parseDate(_toDate))) {
            new MessageDialog(requireActivity(), getString(2131952140));
            return;
        }

        // This runs only when both dates parsed; equal dates pass because before is strict.
        if (fromDate != null && untilDate != null && untilDate.before(fromDate)) {
            new MessageDialog(requireActivity(), getString(2131952139));
            return;
        }

        // An empty length sends null to the listener, and a length above 1000 is rejected.
        if (!_length.isEmpty() && new BigInteger(_length).compareTo(BigInteger.valueOf(1000)) > 0) {
            new MessageDialog(requireActivity(), getString(2131952189));
            return;
        }

        // The dialog is dismissed before the listener is called.
        dismiss();

        if (listener != null) {
            // The dates are parsed again from the text, so a field that fails to parse reaches the
            // listener as null. An empty length is sent as null, otherwise as an int that the
            // check above keeps at or below 1000.
            listener.onReportRequested(
                    _email,
                    getArguments() != null ? getArguments().getString("deposit") : null,
                    DateFormatter.parseDate(_fromDate),
                    DateFormatter.parseDate(_toDate),
                    !_length.isEmpty() ? Integer.parseInt(_length) : null,
                    getFormat());
        }
    }

    @OnClick
    protected void onDateSelectClick(View view) {
        Calendar cal = Calendar.getInstance();
        // The picker opens seven days back for the from-date field and on today for any other
        // field.
        cal.add(Calendar.DAY_OF_YEAR, view.getId() == R.id.fromDate ? -7 : 0);

        // The callback captures the clicked view so that onDatePicked knows which field to update.
        DatePickerDialogFragment.newInstance(getString(2131952879), cal, date -> onDatePicked(view, date))
                .show(getChildFragmentManager(), "date");
    }

    @OnClick
    protected void onReject(View view) {
        this.dismiss();
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
    }


    /**
     * Receives the request only after validation. The e-mail is passed even when a file format is
     * chosen, and the dates and length may be null.
     */
    public interface ReportListener {
        void onReportRequested(
                String email,
                String depositNo,
                Date fromDate,
                Date untilDate,
                Integer length,
                String format);
    }
}
