/*
 * Bottom-sheet filter for the interbank history: the user picks an account, or all accounts, and a
 * date range, which are then handed to the host activity. setupDialog inflates and binds the
 * layout, and onActivityCreated fills the account spinner from the view model. The date fields
 * open a picker whose result is written back as display text. Accept parses that text, checks it
 * and reports the filter.
 */
package co.dalvevel.izmb.ui.transfer.interbank;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.db.entity.BankAccount;
import co.dalvevel.izmb.model.Deposit;
import co.dalvevel.izmb.ui.common.DatePickerDialogFragment;
import co.dalvevel.izmb.ui.common.DepositsAdapter;
import co.dalvevel.izmb.widget.CustomToast;

import app.di.InjectableFragment;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

import app.deposits.DepositsViewModel;

import dates.DateFormatter;

public class InterbankFilterDialogFragment extends BottomSheetDialogFragment implements InjectableFragment {

    /**
     * Not assigned in this class; it must be set before onActivityCreated loads the deposits.
     */
    DepositsViewModel viewModel;
    @BindView(R.id.spinner)
    Spinner accountsSpinner;
    @BindView(R.id.toDate)
    TextView fromDate, toDate;
    private InterbankFilterListener listener;
    private DepositsAdapter depositsAdapter;

    private void afterBinding() {
    }


    /**
     * Position 0 is always a placeholder labelled all accounts, with -1 ids, and onAcceptClick
     * sends null for it. A null list leaves only the placeholder.
     */
    private void showAccounts(List<Deposit> accounts) {
        depositsAdapter.clear();
        depositsAdapter.add(new BankAccount((long) -1, (long) -1, getString(R.string.all_accounts), getString(R.string.all_accounts), null, null, null,
                null, null, -1, -1, -1, null, null));
        if (accounts != null)
            depositsAdapter.addAll(accounts);
    }

    /**
     * Both date fields call this; the view id decides which text is set.
     */
    private void setDate(View view, Date date) {
        if (view.getId() == R.id.fromDate)
            fromDate.setText(DateFormatter.toDisplayDate(date).toString());
        else
            toDate.setText(DateFormatter.toDisplayDate(date).toString());
    }

    public static InterbankFilterDialogFragment newInstance() {

        Bundle arguments = new Bundle();

        InterbankFilterDialogFragment fragment = new InterbankFilterDialogFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void setupDialog(Dialog dialog, int style) {
        super.setupDialog(dialog, style);
        // The content must be set before ButterKnife can bind to the dialog.
        dialog.setContentView(View.inflate(getContext(), R.layout.dialog_interbank_filter, null));
        dialog.setCanceledOnTouchOutside(true);

        ButterKnife.bind(this, dialog);

        afterBinding();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        depositsAdapter = new DepositsAdapter(getContext());
        accountsSpinner.setAdapter(depositsAdapter);

        // The fragment is the lifecycle owner; each emission rebuilds the spinner list.
        viewModel.loadDeposits(true, false, false).observe(this, this::showAccounts);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The listener must be the host activity. Otherwise the cast fails, listener stays null
        // and accept does nothing.
        try {
            listener = (InterbankFilterListener) context;
        } catch (ClassCastException e) {
            e.printStackTrace();
        }
    }

    @OnClick
    public void onAcceptClick() {
        // The dates are parsed from the displayed text. from must not be after today at 00:00:00
        // (milliseconds are not cleared), to must not be after the next midnight, and to must not
        // come before from. A failing check shows a toast and keeps the sheet open. Text that
        // parses to null skips its checks and is passed on as null.
        if (listener != null) {
            String fromDateString = fromDate.getText().toString();
            String toDateString = toDate.getText().toString();

            Date from;
            Date to;
            Calendar today = Calendar.getInstance();
            today.set(Calendar.HOUR_OF_DAY, 0);
            today.set(Calendar.MINUTE, 0);
            today.set(Calendar.SECOND, 0);
            from = DateFormatter.parse(fromDateString);
            if (from != null && today.getTime().before(from)) {
                new CustomToast(requireActivity(), getString(R.string.from_date_after_today_error));
                return;
            }
            today.add(Calendar.DAY_OF_YEAR, 1);
            to = DateFormatter.parse(toDateString);
            if (to != null && today.getTime().before(DateFormatter.parse(toDateString))) {
                new CustomToast(requireActivity(), getString(R.string.to_date_after_today_error));
                return;
            } else if (from != null && to != null && to.before(from)) {
                new CustomToast(requireActivity(), getString(R.string.from_date_should_be_before_to_date_error));
                return;
            }

            // A selected position above 0 sends that deposit's number, and the placeholder sends
            // null. The sheet is not dismissed here.
            listener.onFilterAccepted(this, accountsSpinner.getSelectedItemPosition() > 0 ?
                            depositsAdapter.getItem(accountsSpinner.getSelectedItemPosition()).getDepositNumber() :
                            null,
                    from, to);
        }
    }

    @OnClick
    public void onRejectClick() {
        dismiss();
    }

    @OnClick
    public void onSelectDateClick(View view) {
        // A view whose id equals the numeric literal opens the picker seven days back; any other
        // view opens it at today.
        Calendar now = Calendar.getInstance();
        now.add(Calendar.DAY_OF_YEAR, view.getId() == 2131362207 ? -7 : 0);
        DatePickerDialogFragment.newInstanceWithJavaCalendar(getString(R.string.select_date),
                now, (date) -> setDate(view, date)).show(getChildFragmentManager(), null);
    }

    /**
     * depositNumber is null for all accounts, and either date may be null when its text did not
     * parse.
     */
    public interface InterbankFilterListener {
        void onFilterAccepted(InterbankFilterDialogFragment dialogFragment, String depositNumber, Date fromDate, Date toDate);
    }
}
