/*
 * Bottom sheet that collects receiver, amount, issue date and description to register one cheque
 * sheet. The fragment calls setupDialog while it builds its layout inflater, before onCreateView;
 * setupDialog inflates the content into the dialog and binds the views. onCreateView then restores
 * deposit and ref, attaches the injected amount watcher, and gets the activity-scoped view model.
 * The issue date is filled only from the picker opened by onDateSelectClick. onAccept checks the
 * amount and the date, converts them, and sends every field to registerCheque before dismissing.
 */
package co.dalvevel.izmb.ui.cheque.sheets;

import cheque.ChequeSheetViewModel;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.ui.common.DatePickerDialogFragment;
import co.dalvevel.izmb.widget.CustomToast;
import co.dalvevel.izmb.widget.MyFormattedEditText;

import app.helpers.AmountInWords;
import app.helpers.ResponseHandler;

import app.di.InjectableFragment;

import dates.DateFormatter;
import java.util.Calendar;
import java.util.Date;

public class ChequeSheetRegisterDialog extends BottomSheetDialogFragment implements InjectableFragment {

    private String deposit;
    private String ref;

    private ChequeSheetViewModel viewModel;

    ResponseHandler responseHandler;
    ViewModelProvider.Factory viewModelFactory;

    @BindView(R.id.et_receiver)
    TextView etReceiver;
    @BindView(R.id.tv_toman)
    TextView tvToman;

    /**
     * The text is written in DateFormatter's format so that onAccept can turn it back into
     * milliseconds with parseDateToMillis.
     */
    private void setIssueDate(Date date) {
        etIssueDate.setText(DateFormatter.formatDate(date).toString());
    }

    /**
     * Set by the injector and handed to etChequeAmount together with tvToman in onCreateView.
     */
    AmountInWords amountWatcher;

    @BindView(R.id.et_cheque_amount)
    MyFormattedEditText etChequeAmount;

    @BindView(R.id.et_issue_date)
    TextView etIssueDate;

    @BindView(R.id.et_description)
    TextView etDescription;

    @BindView(R.id.btn_accept)
    TextView btnAccept;
    @BindView(R.id.btn_reject)
    TextView btnReject;


    public static ChequeSheetRegisterDialog newInstance(String deposit, String ref) {

        ChequeSheetRegisterDialog fragment = new ChequeSheetRegisterDialog();
        Bundle args = new Bundle();
        args.putString("REF", ref);
        args.putString("DEPOSIT", deposit);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void setupDialog(Dialog dialog, int style) {
        super.setupDialog(dialog, style);
        View contentView = View.inflate(getContext(), R.layout.bottomsheet_cheque_register, null);
        dialog.setContentView(contentView);
        dialog.setCanceledOnTouchOutside(true);
        // Binds against the dialog, which now holds the inflated content view, so every bound
        // field is set before onCreateView runs.
        ButterKnife.bind(this, dialog);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        if (savedInstanceState != null) {
            deposit = savedInstanceState.getString("DEPOSIT");
            ref = savedInstanceState.getString("REF");

        }
        // Arguments take precedence over restored state
        Bundle arg = getArguments();
        if (arg != null) {
            deposit = arg.getString("DEPOSIT");
            ref = arg.getString("REF");
        }


        // This needs the bound views from setupDialog and the injected amountWatcher; without
        // either, it runs on a null.
        etChequeAmount.setAmountTarget(tvToman, amountWatcher);

        viewModel = new ViewModelProvider(requireActivity(), viewModelFactory).get(ChequeSheetViewModel.class);
        // The content was already placed in the dialog by setupDialog, so this returns whatever
        // the superclass gives.
        return super.onCreateView(inflater, container, savedInstanceState);
    }


    @OnClick
    protected void onAccept(View view) {
        // An empty amount shows a toast, moves focus to the amount field and returns without
        // sending anything.
        String amountText = etChequeAmount.getAmount();
        if (TextUtils.isEmpty(amountText)) {
            new CustomToast(requireActivity(), getString(R.string.cheque_sheet_register_receiver_hint));
            etChequeAmount.requestFocus();
            return;
        }
        String issueDate = etIssueDate.getText().toString();
        // The issue date text is set only by setIssueDate, so it stays empty until a date has been
        // picked.
        if (TextUtils.isEmpty(issueDate)) {
            new CustomToast(requireActivity(), getString(R.string.cheque_sheet_register_issue_date));
            etIssueDate.requestFocus();
            return;
        }

        // The receiver and description go through as typed and may be empty. The amount text
        // becomes a long and the date text becomes milliseconds before the call.
        viewModel.registerCheque(deposit, ref, etReceiver.getText().toString(), etDescription.getText().toString(), Long.parseLong(amountText), DateFormatter.parseDateToMillis(issueDate));
        dismiss();

    }

    @OnClick
    protected void onDateSelectClick(View view) {

        // Default the picker to tomorrow
        Calendar calendar = Calendar.getInstance();
        // Adding to DAY_OF_YEAR rolls over month and year ends, so on the last day of a year the
        // picker starts on the first day of the next.
        calendar.add(Calendar.DAY_OF_YEAR, 1);
        // The chosen date goes back through setIssueDate, which fills the field that onAccept
        // checks.
        DatePickerDialogFragment bottomSheetPersianCalendar = DatePickerDialogFragment.newInstanceWithJavaCalendar(getString(R.string.cheque_report_date_hint), calendar, date -> {
            setIssueDate(date);
        });
        bottomSheetPersianCalendar.show(getParentFragmentManager(), "date");
    }

    /**
     * Closes the sheet without sending anything to the view model.
     */
    @OnClick
    protected void onReject(View view) {
        dismiss();
    }

    /**
     * Saves deposit and ref under the same keys that onCreateView reads.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("REF", ref);
        outState.putString("DEPOSIT", deposit);
    }

}
