/*
 * Collects and submits a scheduled transfer from one of the user's deposits. It has two modes,
 * chosen by the top slider: a destination account with a start date, a frequency and a repeat
 * count, or a destination IBAN with an explicit list of dates. onContinueClick reads the form and
 * validateAndStart checks it, then opens a destination-holder screen (request 1003) whose result
 * is passed on to a password screen (request 1004). onActivityResult then starts a direct or
 * booklet submission on TransferViewModel, and the results come back through LiveData observed in
 * bindViewModels, which opens a receipt or signers screen and clears the form.
 */
package co.dalvevel.izmb.ui.transfer.auto;

import screen.LoginListener;

import app.autotransfer.AutoTransferStatementsViewModel;
import app.autotransfer.TransferViewModel;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.dalvevel.izmb.R2;
import co.dalvevel.izmb.api.model.booklet.BookletTransferResponse;
import co.dalvevel.izmb.api.model.ticket.TicketType;
import co.dalvevel.izmb.api.model.ticket.TransferLimitsResponse;
import co.dalvevel.izmb.api.model.transfer.AutoAchTransferCalculateResponse;
import co.dalvevel.izmb.api.model.transfer.AutoAchTransferResponse;
import co.dalvevel.izmb.api.model.transfer.AutoTransferResponse;
import co.dalvevel.izmb.api.model.transfer.ReasonResponse;
import co.dalvevel.izmb.api.model.transfer.TransferReason;
import co.dalvevel.izmb.api.model.transfer.TransferResponse;
import co.dalvevel.izmb.api.model.transfer.TransferType;
import co.dalvevel.izmb.db.entity.Bank;
import co.dalvevel.izmb.db.entity.BankAccount;
import co.dalvevel.izmb.db.entity.Destination;
import co.dalvevel.izmb.model.Deposit;
import co.dalvevel.izmb.model.DestinationType;
import co.dalvevel.izmb.model.LiveResponse;
import co.dalvevel.izmb.ui.common.DatePickerDialogFragment;
import co.dalvevel.izmb.ui.common.DepositsAdapter;
import co.dalvevel.izmb.ui.common.ReasonSpinnerAdapter;
import co.dalvevel.izmb.ui.transfer.ReceiptActivity;
import co.dalvevel.izmb.ui.transfer.booklet.BookletSignersActivity;
import co.dalvevel.izmb.ui.transfer.deposit.DepositDestinationHolderActivity;
import co.dalvevel.izmb.ui.transfer.deposit.TransferPasswordActivity;
import co.dalvevel.izmb.ui.transfer.destination.DestinationsDialogFragment;
import co.dalvevel.izmb.widget.CustomSlider;
import co.dalvevel.izmb.widget.CustomToast;
import co.dalvevel.izmb.widget.MyFormattedEditText;
import co.dalvevel.izmb.widget.MyRecipientWidget;

import com.etiennelawlor.discreteslider.library.ui.DiscreteSlider;

import app.helpers.ResponseHandler;
import app.helpers.TextUtils2;
import app.helpers.ViewUtils;
import app.helpers.AmountInWords;

import app.di.InjectableFragment;

import app.deposits.DepositsViewModel;
import app.transfer.status.TransferLimitsDialogFragment;
import app.transfer.status.TransferLimitsViewModel;
import app.helpers.AnalyticsTracker;

import dates.DateFormatter;
import responses.ResponseDate;
import listeners.DestinationListener;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Serves as listener for the mode slider (onPositionChanged), for destination picks from
 * DestinationsDialogFragment and for bank lookup by IBAN. onCreateView binds the views and builds
 * the adapters before onViewCreated registers observers that write into them.
 */
@SuppressLint("NonConstantResourceId")
public class AutoTransferCreateFragment extends Fragment implements InjectableFragment, LoginListener, DestinationListener,
    DiscreteSlider.OnDiscreteSliderChangeListener {

    /**
     * These four collaborators have no initializer here and are assigned from outside.
     * onCreateView, setupViews and the result handlers call them, so they must be set before the
     * view is created.
     */
    ViewModelProvider.Factory viewModelFactory;
    ResponseHandler responseHandler;
    AmountInWords amountInWords;
    AnalyticsTracker analyticsTracker;

    @BindView(R2.id.discreteSlider)
    CustomSlider discreteSlider;
    @BindView(R2.id.accountsSpinner)
    Spinner accountsSpinner;
    @BindView(R2.id.amountText)
    MyFormattedEditText amountText;
    @BindView(R2.id.tomanText)
    TextView tomanText;
    @BindView(R2.id.recipientText)
    MyRecipientWidget recipientText;
    @BindView(R2.id.depositAutoTransferSection)
    ViewGroup depositAutoTransferSection;
    @BindView(R2.id.ibanAutoTransferSection)
    ViewGroup ibanAutoTransferSection;
    @BindView(R2.id.dates)
    RecyclerView dates;
    @BindView(R2.id.fromDate)
    TextView fromDate;
    @BindView(R2.id.frequency)
    EditText frequency;
    @BindView(R2.id.times)
    EditText times;
    @BindView(R2.id.etPayId)
    EditText etPayId;
    @BindView(R2.id.frequencyTypeSlider)
    CustomSlider frequencyTypeSlider;
    @BindView(R2.id.frequencyLabel)
    TextView frequencyLabel;
    /**
     * Shared by two sources, the transfer loading flag and the transfer-limits request, so either
     * one can show or dismiss it.
     */
    protected ProgressDialog progressDialog;
    @BindView(R2.id.reasonLayout)
    ViewGroup reasonLayout;
    @BindView(R2.id.reasonSpinner)
    Spinner reasonSpinner;

    /**
     * Feeds accountsSpinner. Its selected position is read again at continue, at request 1004 and
     * when building the receipt, so those reads assume the list did not change in between.
     */
    private DepositsAdapter depositsAdapter;
    /**
     * Holds the IBAN-mode dates as millisecond strings. They come from the date picker or from an
     * ACH calculation result, and are read at submission and for the receipt's effective date.
     */
    private AutoTransferDateAdapter dateAdapter;
    DepositsViewModel depositsViewModel;
    AutoTransferStatementsViewModel autoTransferViewModel;
    TransferViewModel transferViewModel;
    private TransferLimitsViewModel transferLimitsViewModel;
    private ReasonSpinnerAdapter reasonAdapter;

    /**
     * Set when the password step returns (request 1004) and read later by onTransferResult, which
     * builds the receipt after the view-model result arrives asynchronously.
     */
    private String destinationHolder;


    /**
     * Uses an empty argument bundle, so the fragment takes all of its state from the view models
     * and the form.
     */
    public static AutoTransferCreateFragment newInstance() {
        Bundle args = new Bundle();
        AutoTransferCreateFragment fragment = new AutoTransferCreateFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates the layout by its numeric resource id. ButterKnife then fills every BindView
        // field and wires the OnClick methods, so no field may be used before this call.
        View view = inflater.inflate(2131558591, container, false);
        ButterKnife.bind(this, view);

        analyticsTracker.logScreen(requireActivity(), getClass().getSimpleName());

        // Runs before returning so that depositsAdapter, dateAdapter and progressDialog exist
        // before onViewCreated registers observers that may fire at once with cached values.
        setupViews();
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bindViewModels();
    }

    private void bindViewModels() {
        // The deposits, statements and transfer view models come from a provider built on requireActivity().
        // The limits view model is scoped to this fragment alone.
        ViewModelProvider provider = new ViewModelProvider(requireActivity(), viewModelFactory);
        depositsViewModel = provider.get(DepositsViewModel.class);
        autoTransferViewModel = provider.get(AutoTransferStatementsViewModel.class);
        transferViewModel = provider.get(TransferViewModel.class);
        transferLimitsViewModel = new ViewModelProvider(this, viewModelFactory).get(TransferLimitsViewModel.class);

        // Created here, before observeReasons, because onReasonsLoaded writes into this adapter as
        // soon as reasons are emitted.
        reasonAdapter = new ReasonSpinnerAdapter(requireActivity());
        reasonSpinner.setAdapter(reasonAdapter);

        transferViewModel.getLoading().observe(getViewLifecycleOwner(), this::onLoadingChanged);
        // Each list emitted by the deposits LiveData replaces the spinner contents through
        // onDatesLoaded.
        depositsViewModel.loadDeposits(true, false, true).observe(getViewLifecycleOwner(), this::onDatesLoaded);
        // Plain auto-transfer results and auto-ACH results both end in onTransferResult, so one
        // receipt path serves both modes.
        transferViewModel.getAutoTransferResult().observe(getViewLifecycleOwner(), this::onAutoTransferResult);
        transferViewModel.getAutoAchResult().observe(getViewLifecycleOwner(), this::onAutoAchResult);
        transferViewModel.getAutoAchCalculation().observe(getViewLifecycleOwner(), this::onAutoAchCalculated);
        // Booklet results, from either booklet submission in submitScheduled, are handled
        // separately and may open the signers screen instead of a receipt.
        transferViewModel.getBookletResult().observe(getViewLifecycleOwner(), this::handleBookletResult);
        observeReasons();
        transferLimitsViewModel.transferLimits.observe(getViewLifecycleOwner(), this::onTransferLimitsResult);
    }

    private void setupViews() {
        // Makes the amount field write the amount in words into tomanText, using the injected
        // AmountInWords.
        amountText.setAmountTarget(tomanText, amountInWords);

        depositsAdapter = new DepositsAdapter(requireActivity());
        accountsSpinner.setAdapter(depositsAdapter);

        // Mode slider: onPositionChanged treats position 0 as account mode and position 1 as IBAN
        // mode.
        discreteSlider.setLabels(getString(2131951652), getString(2131952379));
        // Three frequency labels; the submit methods map positions 0, 1 and 2 to DAILY, WEEKLY and
        // MONTHLY.
        frequencyTypeSlider.setLabels(getString(2131951984), getString(2131953174), getString(2131952552));

        progressDialog = ViewUtils.createProgressDialog(getContext(), false, getString(2131952837));

        dateAdapter = new AutoTransferDateAdapter();
        LinearLayoutManager datesLayoutManager = new LinearLayoutManager(getContext());
        dates.setLayoutManager(datesLayoutManager);
        dates.setAdapter(dateAdapter);

        discreteSlider.setOnDiscreteSliderChangeListener(this);

        // Keeps frequencyLabel in step with the chosen frequency type. It only runs when the
        // slider moves, so the label's text before the first move comes from the layout.
        frequencyTypeSlider.setOnDiscreteSliderChangeListener(position -> {
            frequencyLabel.setText(position == 0 ? getString(2131951993) : position == 1 ? getString(2131953173) : getString(2131952551));
        });

    }

    private void observeReasons() {
        transferViewModel.getReasons().observe(getViewLifecycleOwner(), this::onReasonsLoaded);
    }

    /**
     * Once reasons arrive, the current mode is applied again so the adapter gets its reason type
     * and the selection returns to the first item.
     */
    private void onReasonsLoaded(LiveResponse<ReasonResponse> res) {
        if (res.isSucceeded()) {
            reasonAdapter.setReasonResponse(res.getData());
            try {
                onPositionChanged(discreteSlider.getPosition());
            } catch (Exception e) {
            }
        }
    }

    /**
     * Adds one date to the IBAN-mode list. minCalendar is the start of tomorrow; for example, on
     * the 10th it is the 11th at 00:00:00.000.
     */
    @OnClick
    protected void onAddDateClick(View view) {
        ViewUtils.hideKeyboard(requireActivity(), requireActivity().getCurrentFocus());

        Calendar minCalendar = Calendar.getInstance();
        minCalendar.add(Calendar.DAY_OF_YEAR, 1);
        minCalendar.set(Calendar.HOUR_OF_DAY, 0);
        minCalendar.set(Calendar.MINUTE, 0);
        minCalendar.set(Calendar.SECOND, 0);
        minCalendar.set(Calendar.MILLISECOND, 0);

        // The validator accepts only dates strictly after minCalendar, so a pick equal to
        // tomorrow's midnight instant is refused with a toast and is not added.
        DatePickerDialogFragment
            .newInstanceWithValidator(getString(2131952923), minCalendar,
                d -> isDateAfter(minCalendar, d), this::onDateAdded)
            .show(getChildFragmentManager(), "date");
    }

    private void onDateAdded(Date date) {
        // Stored as epoch milliseconds in text form; dateAdapter.getDates later supplies these
        // dates to the ACH and booklet submissions.
        dateAdapter.addDate(date.getTime() + "");
    }

    /**
     * Returns the verdict to the picker and shows a toast on refusal.
     */
    private boolean isDateAfter(Calendar minCalendar, Date date) {
        if (!date.after(minCalendar.getTime())) {
            new CustomToast(requireActivity(), getString(2131952187));
            return false;
        }
        return true;
    }

    @OnClick
    protected void onCalculateClick(View view) {
        ViewUtils.hideKeyboard(requireActivity(), requireActivity().getCurrentFocus());
        // Opens the calculation dialog. ACH calculation results reach this fragment through
        // onAutoAchCalculated, which replaces the whole date list.
        AutoTransferCalculateDialog.newInstance().show(getChildFragmentManager(), "calc");
    }

    @OnClick
    protected void onDateSelectClick(View view) {
        // Unlike onAddDateClick, this minimum keeps the current time of day. validateAndStart
        // later compares the chosen date with tomorrow's midnight.
        Calendar minCalendar = Calendar.getInstance();
        minCalendar.add(Calendar.DAY_OF_YEAR, 1);

        DatePickerDialogFragment
            .newInstanceWithJavaCalendar(getString(2131952931), minCalendar, this::onFromDateSelected)
            .show(getChildFragmentManager(), "date");
    }

    private void onFromDateSelected(Date date) {
        // The formatted text is the only copy of the start date: validateAndStart and both submit
        // methods parse it back with DateFormatter.parse.
        fromDate.setText(DateFormatter.format(date).toString());
    }

    @OnClick
    public void onRecipientsClick() {
        // The dialog is filtered by the current mode's destination type and reports back through
        // onDestinationSelected.
        DestinationsDialogFragment.newInstanceWithListener(getDestinationType(), this).show(getChildFragmentManager(), null);
    }

    @OnClick
    public void getTransferStatus() {
        // The ticket type follows the mode, and the response is delivered to
        // onTransferLimitsResult.
        transferLimitsViewModel.requestTransferLimits(getTicketType());
    }

    @OnClick
    public void onContinueClick() {
        Deposit selectedDeposit = depositsAdapter.getItem(accountsSpinner.getSelectedItemPosition());
        String amount = amountText.getAmount();
        String destination = recipientText.getText().toString();
        String payID = etPayId.getText().toString();
        // An unselected reason spinner gives a null reason, which validateAndStart rejects.
        TransferReason reason = reasonSpinner.getSelectedItemPosition() == Spinner.INVALID_POSITION ? null
            : reasonAdapter.getItem(reasonSpinner.getSelectedItemPosition());

        String fDate = fromDate.getText().toString();
        String freq = frequency.getText().toString();
        String times = this.times.getText().toString();

        validateAndStart(selectedDeposit, amount, destination, payID, fDate, freq, times, reason);
    }

    /**
     * Checks run in a fixed order: deposit, amount and recipient; then the mode-specific fields;
     * then the reason. The first failure shows a toast, usually focuses the field and returns, so
     * only one problem is reported per tap.
     */
    private void validateAndStart(Deposit selectedDeposit, String amount, String destination, String payID, String fDate, String freq, String times, TransferReason reason) {
        if (selectedDeposit == null) {
            new CustomToast(requireActivity(), getString(2131952176));
            accountsSpinner.requestFocus();
            return;
        }

        if (amount == null || amount.isEmpty()) {
            new CustomToast(requireActivity(), getString(2131952152));
            amountText.requestFocus();
            return;
        }

        if (destination == null || destination.isEmpty()) {
            new CustomToast(requireActivity(), getString(2131952158));
            recipientText.requestFocus();
            return;
        }

        // Account mode. The mode is read with getSelectedIndex here and in the submit methods,
        // while getDestinationType uses getPosition.
        if (discreteSlider.getSelectedIndex() == 0) {
            if (!Bank.isValidAccount(destination)) {
                new CustomToast(requireActivity(), getString(2131952190));
                recipientText.requestFocus();
                return;
            }

            if (fDate == null || fDate.isEmpty()) {
                new CustomToast(requireActivity(), getString(2131952165));
                fromDate.requestFocus();
                return;
            }

            Calendar minCalendar = Calendar.getInstance();
            minCalendar.add(Calendar.DAY_OF_YEAR, 1);
            minCalendar.set(Calendar.HOUR_OF_DAY, 0);
            minCalendar.set(Calendar.MINUTE, 0);
            minCalendar.set(Calendar.SECOND, 0);
            minCalendar.set(Calendar.MILLISECOND, 0);

            // Rejects a start date whose parsed instant is before tomorrow 00:00. A date equal to
            // that instant passes, because after() is strict.
            if (minCalendar.getTime().after(DateFormatter.parse(fDate))) {
                new CustomToast(requireActivity(), getString(2131952187));
                fromDate.requestFocus();
                return;
            }

            // Only presence is checked for frequency and repeat count; both are parsed as integers
            // when the transfer is submitted.
            if (freq == null || freq.isEmpty()) {
                new CustomToast(requireActivity(), getString(2131952164));
                frequency.requestFocus();
                return;
            }

            if (times == null || times.isEmpty()) {
                new CustomToast(requireActivity(), getString(2131952177));
                this.times.requestFocus();
                return;
            }

        } else {
            // IBAN mode: needs a valid IBAN and at least one listed date, and refuses any
            // destination that Destination.isIranZaminIBAN flags.
            if (!Bank.isValidIBAN(destination)) {
                new CustomToast(requireActivity(), getString(2131952206));
                recipientText.requestFocus();
                return;
            }

            if (dateAdapter.getItemCount() == 0) {
                new CustomToast(requireActivity(), getString(2131952157));
                return;
            }
            if (Destination.isIranZaminIBAN(destination)) {
                new CustomToast(requireActivity(), getString(2131952248));
                return;
            }
        }

        if (reason == null) {
            new CustomToast(requireActivity(), getString(2131952239));
            return;
        }

        // The recipient is built with a null name from the raw text, typed by the current mode.
        Destination dest = new Destination(destination, null, getDestinationType().getValue());

        // onActivityResult later reads Amount, Destination, DestinationHolder, Recipient, Reason,
        // PayId, TxPass, Ticket and personality from the 1004 result, so these keys are expected
        // to come back through both screens.
        startActivityForResult(
            new Intent(requireActivity(), DepositDestinationHolderActivity.class)
                .putExtra("AccountId", selectedDeposit.getDepositId())
                .putExtra("Amount", amount)
                .putExtra("Destination", destination)
                .putExtra("PayId", payID)
                .putExtra("Recipient", dest)
                .putExtra("DoTransfer", false)
                .putExtra("Reason", reason.getCode())
                .putExtra("ReasonName", reason.getValue())
                .putExtra("TransferType", getTransferType())
                .putExtra("TicketType", getTicketType()),
            1003);
    }

    /**
     * Position 0 gives ACCOUNT and 1 gives IBAN; any other position gives MOBILE.
     */
    private DestinationType getDestinationType() {
        return discreteSlider.getPosition() == 0
            ? DestinationType.ACCOUNT
            : (discreteSlider.getPosition() == 1 ? DestinationType.IBAN : DestinationType.MOBILE);
    }

    /**
     * The IBAN mode uses the ACH ticket type; all other modes use the plain auto-transfer type.
     */
    private String getTicketType() {
        return getDestinationType() == DestinationType.IBAN
            ? TicketType.AUTO_ACH_TRANSFER.name()
            : TicketType.AUTO_TRANSFER.name();
    }

    /**
     * Same mapping as getTicketType, but for the transfer type sent to the holder screen.
     */
    private String getTransferType() {
        return getDestinationType() == DestinationType.IBAN
            ? TransferType.achauto.name()
            : TransferType.auto.name();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancel or failure at either step ends the chain quietly and leaves the form filled in.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }

        switch (requestCode) {
            case 1003:
                // Forwards every extra from the holder screen's result to the password screen; a
                // null result is replaced with an empty intent.
                startActivityForResult(new Intent(requireActivity(), TransferPasswordActivity.class).putExtras(data == null ? new Intent() : data),
                    1004);
                break;
            case 1004:
                // The source deposit is read again from the spinner at this point, not from the
                // returned intent.
                Deposit selectedDeposit = depositsAdapter.getItem(accountsSpinner.getSelectedItemPosition());
                String amount = data.getStringExtra("Amount");
                String destination = data.getStringExtra("Destination");
                destinationHolder = data.getStringExtra("DestinationHolder");
                BankAccount account = (BankAccount) selectedDeposit;

                // Accounts that need co-signers go through the booklet flow
                if (account.canWithdrawAlone() || !account.isBookletInitEnabled()) {
                    submitDeposit(selectedDeposit, amount, destination, data);
                } else {
                    submitScheduled(selectedDeposit, amount, destination, data);
                }
                break;
        }
    }

    /**
     * Account mode submits a repeating auto transfer built from the start date, the frequency
     * count, the type string and the repeat count. IBAN mode submits an auto-ACH with the explicit
     * date list. Results arrive through the observers registered in bindViewModels.
     */
    private void submitDeposit(Deposit selectedDeposit, String amount, String destination, Intent data) {
        if (discreteSlider.getSelectedIndex() == 0) {
            transferViewModel.submitAutoTransfer(selectedDeposit.getDepositNumber(), destination, Long.parseLong(amount), data.getStringExtra("TxPass"),
                data.getStringExtra("Ticket"),
                DateFormatter.parse(fromDate.getText().toString()), Integer.parseInt(frequency.getText().toString()),
                frequencyTypeSlider.getPosition() == 0 ? "DAILY" : (frequencyTypeSlider.getPosition() == 1 ? "WEEKLY" : "MONTHLY"),
                Integer.parseInt(times.getText().toString()), 1,
                (Destination) data.getSerializableExtra("Recipient"), data.getStringExtra("DestinationHolder"),
                data.getStringExtra("personality"), data.getStringExtra("PayId"), data.getStringExtra("Reason"));
        } else {
            transferViewModel.submitAutoAch(selectedDeposit.getDepositNumber(), destination, Long.parseLong(amount), data.getStringExtra("TxPass"),
                data.getStringExtra("Ticket"),
                data.getStringExtra("DestinationHolder"),
                dateAdapter.getDates(), (Destination) data.getSerializableExtra("Recipient"), data.getStringExtra("Reason"), data.getStringExtra("personality"), data.getStringExtra("PayId"));
        }
    }

    /**
     * Booklet versions of the two submissions. The account-mode variant passes the start date as
     * epoch milliseconds, and both results reach handleBookletResult.
     */
    private void submitScheduled(Deposit selectedDeposit, String amount, String destination, Intent data) {
        if (discreteSlider.getSelectedIndex() == 0) {
            transferViewModel.submitScheduledBooklet(selectedDeposit.getDepositNumber(), destination, Long.parseLong(amount), data.getStringExtra("TxPass"),
                data.getStringExtra("Ticket"),
                DateFormatter.parse(fromDate.getText().toString()).getTime(), Integer.parseInt(frequency.getText().toString()),
                frequencyTypeSlider.getPosition() == 0 ? "DAILY" : (frequencyTypeSlider.getPosition() == 1 ? "WEEKLY" : "MONTHLY"),
                Integer.parseInt(times.getText().toString()), data.getStringExtra("Reason"), data.getStringExtra("personality"));
        } else {
            transferViewModel.submitBooklet(selectedDeposit.getDepositNumber(), destination, Long.parseLong(amount), data.getStringExtra("TxPass"),
                data.getStringExtra("Ticket"),
                data.getStringExtra("DestinationHolder"), "",
                dateAdapter.getDates(), "", data.getStringExtra("Reason"), data.getStringExtra("personality"));
        }
    }

    /**
     * Called after the receipt or signers screen is launched, so the next transfer starts from
     * account mode with empty fields and no dates.
     */
    public void resetForm() {
        amountText.setText(null);
        recipientText.setText("");
        accountsSpinner.setSelection(0);
        discreteSlider.setPosition(0);
        discreteSlider.setPosition(0);
        frequencyTypeSlider.setPosition(0);
        fromDate.setText("");
        frequency.setText("");
        times.setText("");
        etPayId.setText("");
        dateAdapter.clearDates();
    }

    /**
     * Clears the adapter before adding the list, so a repeated emission replaces the deposits
     * rather than adding them twice.
     */
    private void onDatesLoaded(List<Deposit> deposits) {
        depositsAdapter.clear();
        depositsAdapter.addAll(deposits);
    }

    /**
     * The isShowing check stops a second show while loading continues; the keyboard is hidden
     * first so it does not cover the dialog.
     */
    private void onLoadingChanged(Boolean isLoading) {
        if (isLoading && !progressDialog.isShowing()) {
            ViewUtils.hideKeyboard(requireActivity(), requireActivity().getCurrentFocus());
            progressDialog.show();
        } else if (!isLoading) {
            progressDialog.dismiss();
        }
    }

    /**
     * Switching mode returns the reason selection to the first item, sets the recipient widget's
     * input type and shows only that mode's section. Only positions 0 and 1 set a reason type.
     */
    @Override
    public void onPositionChanged(int position) {
        reasonSpinner.setSelection(0);
        recipientText.setRecipientType(position == 0 ? MyRecipientWidget.ACCOUNT_TYPE : MyRecipientWidget.IBAN_TYPE);
        depositAutoTransferSection.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
        ibanAutoTransferSection.setVisibility(position == 1 ? View.VISIBLE : View.GONE);

        if (position == 0) {
            reasonAdapter.setReasonType(TransferReason.Type.AUTO_TRANSFER);
        } else if (position == 1) {
            reasonAdapter.setReasonType(TransferReason.Type.AUTO_ACH_TRANSFER);
        }
    }

    @Override
    public void onDestinationSelected(DestinationsDialogFragment dialog, String selectedItem) {
        if (getDestinationType() == DestinationType.ACCOUNT) {
            recipientText.setText(selectedItem);
        } else {
            recipientText.setText(selectedItem);
        }

        // The dialog is dismissed after the recipient text has been filled in.
        dialog.dismiss();
    }

    private void onAutoTransferResult(AutoTransferResponse response) {
        // Both the success and the fallback callbacks lead to onTransferResult, so a receipt is
        // shown for failed transfers as well.
        responseHandler.handleResponseWithFallback(getContext(), this::onTransferResult, this::onTransferResult, response);
    }

    private void onAutoAchResult(AutoAchTransferResponse response) {
        responseHandler.handleResponseWithFallback(getContext(), this::onTransferResult, this::onTransferResult, response);
    }

    /**
     * Reloads the first 10 statements, then reads the still-filled form for the receipt. These
     * reads must come before resetForm at the end of this method.
     */
    private void onTransferResult(TransferResponse response) {
        autoTransferViewModel.loadStatements(0, 10);
        Deposit deposit = depositsAdapter.getItem(accountsSpinner.getSelectedItemPosition());
        String amount = amountText.getAmount();
        String dest = recipientText.getText().toString();

        Intent intent = new Intent(requireActivity(), ReceiptActivity.class)
            .putExtra("Status", response.isSuccessful())
            .putExtra("Title", response.isSuccessful() ? getString(2131953027) : null)
            .putExtra("Note", response.isSuccessful() ? getString(2131952386) : null)
            .putExtra("Source", deposit.getDepositNumber())
            .putExtra("Destination", dest)
            .putExtra("DestinationHolder", destinationHolder);

        if (response.isSuccessful()) {
            intent.putExtra("RegisterDate", ResponseDate.extract(response).getDate());

            // Effective date: the start-date text in account mode. When that is empty, the first
            // listed date is formatted instead; for example, in IBAN mode the earliest-added entry
            // of dateAdapter is used.
            CharSequence effectiveDate = fromDate.getText();
            if (effectiveDate == null || TextUtils2.isEmpty(effectiveDate)) {
                if (!dateAdapter.getDates().isEmpty()) {
                    effectiveDate = DateFormatter.format(dateAdapter.getDates().get(0)).toString();
                }
            }
            if (effectiveDate != null && !TextUtils2.isEmpty(effectiveDate)) {
                intent.putExtra("EffectiveDate", getString(2131952113, effectiveDate));
            }
        } else {
            intent.putExtra("Date", ResponseDate.extract(response).getDate());
        }

        // On success this is the server follow-up code. On failure it is the message followed by
        // the error in parentheses; for example, message "Declined" with error "51" gives
        // "Declined(51)".
        String followupCode = response.isSuccessful() ? response.getFollowupCode() : response.getMessage() + "(" + response.getError() + ")";


        intent
            .putExtra("FollowupCode", followupCode)
            .putExtra("Amount", amount);

        startActivity(intent);
        resetForm();
    }

    private void onAutoAchCalculated(AutoAchTransferCalculateResponse response) {
        // Failed responses and responses without items leave the current date list untouched.
        if (!response.isSuccessful() || response.getItems() == null) {
            return;
        }

        dateAdapter.setDates(response.getItems(), true);
    }

    private void handleBookletResult(BookletTransferResponse response) {
        // onBookletResult runs only when the response handler takes its success path, and it is
        // given the original response together with the handled one.
        responseHandler.handleResponse(getContext(), res -> this.onBookletResult(response, res), response);
    }

    private void onBookletResult(BookletTransferResponse original, BookletTransferResponse res) {
        if (!original.isSuccessful()) {
            return;
        }

        // The signers screen opens only for a successful response that carries a booklet id;
        // otherwise the form stays filled.
        if (original.getBookletId() != null) {
            openBookletSigners(original.getBookletId());
        }
    }

    public void openBookletSigners(String bookletId) {
        // Opens the signers screen for this booklet with a fixed transferType extra, then clears
        // the form.
        startActivity(
            new Intent(requireActivity(), BookletSignersActivity.class)
                .putExtra("bookletId", bookletId)
                .putExtra("transferType", 2));

        resetForm();
    }

    private void onTransferLimitsResult(LiveResponse<TransferLimitsResponse> res) {
        // A null emission is skipped. While the request is in progress the shared dialog stays up;
        // any other state dismisses it before the response handler runs.
        if (res == null) return;

        if (res.isInProgress()) {
            progressDialog.show();
            return;
        } else {
            progressDialog.dismiss();
        }

        responseHandler.handleResponse(requireContext(), r -> onLimitsLoaded(res, r), res);
    }

    private void onLimitsLoaded(LiveResponse<TransferLimitsResponse> original, LiveResponse<TransferLimitsResponse> res) {
        // Shows the limits dialog with the data nested inside the original response.
        TransferLimitsDialogFragment.newInstance(original.getData().getData()).show(getChildFragmentManager(), "null");
    }

    @Override
    public void onLoggedIn() {

    }

    /**
     * Part of DestinationListener: bank lookup by IBAN is delegated to TransferViewModel.
     */
    @Override
    public Bank findBank(String iban) {
        return transferViewModel.findBank(iban);
    }
}
