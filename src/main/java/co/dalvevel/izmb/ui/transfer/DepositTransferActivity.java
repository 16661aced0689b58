/*
 * Sends money from one of the user's deposits to an account number, an IBAN or a mobile number, or
 * pays for a flight when opened with flight extras. onCreate binds the views, builds the view
 * models and fills the form from intent extras and any deep link. The slider position (0 account,
 * 1 IBAN, 2 mobile) drives the recipient type, reason list, ticket type and transfer type.
 * Continue validates the form in startTransfer and opens the holder screen (request 1001). That
 * result is forwarded to the password screen (1005), whose result reaches resumeTransfer, which
 * runs either the booklet or the normal transfer and ends on BookletSignersActivity or
 * ReceiptActivity. Flight payments skip the holder screen: the password result (1004) goes
 * straight to flightTransfer.
 */
package co.dalvevel.izmb.ui.transfer;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import javax.inject.Inject;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.api.model.booklet.BookletTransferResponse;
import co.dalvevel.izmb.api.model.ticket.TicketType;
import co.dalvevel.izmb.api.model.ticket.TransferLimitsResponse;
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
import co.dalvevel.izmb.ui.common.BaseActivity;
import co.dalvevel.izmb.ui.common.ContactsActivity;
import co.dalvevel.izmb.ui.common.DepositsAdapter;
import co.dalvevel.izmb.ui.common.MyAlertDialog;
import co.dalvevel.izmb.ui.common.ReasonSpinnerAdapter;
import co.dalvevel.izmb.ui.login.BankLoginActivity;
import co.dalvevel.izmb.ui.tools.history.HistoryViewHolder;
import co.dalvevel.izmb.ui.transfer.booklet.BookletSignersActivity;
import co.dalvevel.izmb.ui.transfer.deposit.DepositDestinationHolderActivity;
import co.dalvevel.izmb.ui.transfer.deposit.TransferPasswordActivity;
import co.dalvevel.izmb.ui.transfer.destination.DestinationsDialogFragment;
import co.dalvevel.izmb.widget.CustomSlider;
import co.dalvevel.izmb.widget.CustomToast;
import co.dalvevel.izmb.widget.MyFormattedEditText;
import co.dalvevel.izmb.widget.MyRecipientWidget;

import com.etiennelawlor.discreteslider.library.ui.DiscreteSlider;

import app.helpers.AmountInWords;
import app.helpers.AnalyticsTracker;
import app.helpers.ListUtils;
import app.helpers.ResponseHandler;
import app.helpers.ViewUtils;

import app.deposits.DepositsViewModel;
import app.transfer.status.TransferLimitsDialogFragment;
import app.transfer.status.TransferLimitsViewModel;

import app.repository.TransferService;
import listeners.DestinationListener;
import responses.ResponseDate;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.AndroidInjector;
import dagger.android.support.HasSupportFragmentInjector;

import java.util.List;
import java.util.Objects;

@SuppressLint("NonConstantResourceId")
public class DepositTransferActivity extends BaseActivity implements DestinationListener,
        DiscreteSlider.OnDiscreteSliderChangeListener, HasSupportFragmentInjector {
    /**
     * ButterKnife.bind in onCreate fills these view fields; they are null before it runs, and
     * every method below relies on binding having happened.
     */
    @BindView(R.id.spinnerAccounts)
    Spinner accountsSpinner;
    @BindView(R.id.etAmount)
    MyFormattedEditText amountText;
    @BindView(R.id.etRecipient)
    MyRecipientWidget recipientText;
    @BindView(R.id.discreteSlider)
    CustomSlider discreteSlider;
    @BindView(R.id.cbIbanTerms)
    AppCompatCheckBox cbIbanTerms;
    @BindView(R.id.layoutIbanTerms)
    ViewGroup ibanTerms;
    @BindView(R.id.layoutRecipient)
    ViewGroup recipientLayout;
    @BindView(R.id.spinnerReason)
    Spinner reasonSpinner;
    @BindView(R.id.et_description)
    EditText etDescription;
    @BindView(R.id.layoutReason)
    ViewGroup reasonLayout;
    @BindView(R.id.et_pay_id)
    EditText etPayId;
    @BindView(R.id.layout_pay_id)
    ViewGroup layoutPayId;
    @BindView(R.id.layout_transfer_type)
    ViewGroup transferTypeLayout;
    @BindView(R.id.tvToman)
    TextView tomanText;
    /**
     * Handed out by supportFragmentInjector for fragment injection.
     */
    @Inject
    DispatchingAndroidInjector<Fragment> fragmentInjector;
    /**
     * Dagger sets these fields; onCreate reads viewModelFactory, so injection has to happen before
     * it builds the view models.
     */
    @Inject
    ViewModelProvider.Factory viewModelFactory;
    @Inject
    ResponseHandler responseHandler;
    /**
     * Given to amountText in setupViews, together with tomanText, as its amount target.
     */
    @Inject
    AmountInWords tomanFormatter;
    @Inject
    AnalyticsTracker analyticsTracker;
    /**
     * These objects are obtained in onCreate from the activity-scoped ViewModelProvider.
     */
    private DepositsViewModel accountViewModel;
    private DepositsAdapter depositsAdapter;
    private TransferLimitsViewModel transferLimitsViewModel;
    private ReasonSpinnerAdapter reasonAdapter;
    /**
     * Obtained as a ViewModel in onCreate. It supplies bank lookup, IBAN validation, the reason
     * list and the three transfer calls.
     */
    private TransferService transferService;
    /**
     * Created in setupViews. It is shown before each network call and dismissed once the observed
     * response is no longer in progress.
     */
    private ProgressDialog progressDialog;
    /**
     * Set only by readFlightExtras. When true, the two flight fields hold the intent values passed
     * on to the password screen.
     */
    private boolean isFlight;
    private String flightTraceNumber;
    private String flightTxSerial;

    /**
     * Reloads the deposits when BaseActivity reports a login, so the spinner fills after the user
     * returns from the login prompt.
     */
    @Override
    public void onLoggedIn() {
        super.onLoggedIn();
        loadAccounts();
    }

    /**
     * DestinationListener callback that delegates the bank-code lookup to transferService.
     */
    @Override
    public Bank findBank(String bankCode) {
        return transferService.getBank(bankCode);
    }

    /**
     * Positions match getDestinationType: 0 account, 1 IBAN, 2 mobile. For example, moving to 1
     * empties the recipient, shows the IBAN terms box and switches the reasons to
     * NORMAL_ACH_TRANSFER. Any other position only clears the recipient, hides the terms and
     * resets the reason.
     */
    @Override
    public void onPositionChanged(int position) {
        // Clears the recipient on every change; onReasonsLoaded saves the recipient and restores
        // it around its own call to this method.
        recipientText.setText(null);
        ibanTerms.setVisibility(position == 1 ? View.VISIBLE : View.GONE);
        // Resets the reason selection to the first entry before the reason type changes.
        reasonSpinner.setSelection(0);
        switch (position) {
            case 1:
                recipientText.setRecipientType(DestinationType.IBAN.name());
                reasonAdapter.setReasonType(TransferReason.Type.NORMAL_ACH_TRANSFER);
                break;
            case 2:
                recipientText.setRecipientType(DestinationType.MOBILE.name());
                reasonAdapter.setReasonType(TransferReason.Type.NORMAL_TRANSFER);
                break;
            case 0:
                recipientText.setRecipientType(DestinationType.ACCOUNT.name());
                reasonAdapter.setReasonType(TransferReason.Type.NORMAL_TRANSFER);
                break;
        }
    }

    /**
     * Requests limits for the current ticket type. The answer arrives through the observer set in
     * loadTransferLimits, which shows the limits dialog.
     */
    @OnClick
    public void getTransferStatus(View view) {
        transferLimitsViewModel.requestTransferLimits(getTicketType());
    }

    /**
     * Opens the signers screen with the booklet id and the transfer details, with transferType
     * fixed at 0. FollowupCode is the booklet id on success; otherwise it is "message (error)",
     * with the noting_done text standing in for a null message. For example, a failure with no
     * message and error E1 gives "<noting_done text> (E1)".
     */
    public void startBookletSigners(String bookletId, String accountId, String destination, String destinationHolder,
                                    String amount, String description, LiveResponse<BookletTransferResponse> response) {
        String date = ResponseDate.of(response).getDate();
        startActivity(new Intent(this, BookletSignersActivity.class)
                .putExtra("bookletId", bookletId)
                .putExtra("transferType", 0)
                .putExtra("Status", response.isSuccessful())
                .putExtra("Source", accountId)
                .putExtra("Destination", destination)
                .putExtra("Description", description)
                .putExtra("DestinationHolder", destinationHolder)
                .putExtra("Date", date)
                .putExtra("FollowupCode", !response.isSuccessful() ? String.format("%s (%s)", response.getMessage() != null ? response.getMessage() : getString(R.string.noting_done), response.getError()) : bookletId)
                .putExtra("Amount", amount));
        // RESULT_OK is set before finishing so the screen that started this one sees the flow as
        // completed.
        setResult(Activity.RESULT_OK);
        finish();
    }

    /**
     * Routes the request codes used in this class. Any result other than RESULT_OK is dropped, so
     * a cancelled screen leaves the form as it was.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode != Activity.RESULT_OK)
            return;

        switch (requestCode) {
            // The holder screen's extras are copied whole into the password screen's intent, so
            // everything startTransfer and the holder screen put there can reach resumeTransfer
            // under request 1005.
            case 1001:
                Intent intent = new Intent(this, TransferPasswordActivity.class);
                intent.putExtras(data);
                startActivityForResult(intent, 1005);
                break;
            // Result of the password screen opened for a flight payment.
            case 1004:
                submitFlightTransfer(data);
                break;
            case 1003:
                // Contact picker result; a missing mobile extra leaves the recipient unchanged.
                if (data.getStringExtra("contacts.mobile") != null) {
                    String mobile = data.getStringExtra("contacts.mobile");
                    recipientText.setRecipient(mobile);
                }
                break;
            // Result of the password screen in the normal flow.
            case 1005:
                resumeTransfer(data);
                break;
        }
    }

    /**
     * Collects the form values. A spinner position of -1 (nothing selected) becomes a null deposit
     * or reason, which startTransfer rejects with a toast.
     */
    @OnClick
    public void onContinueClick() {
        Deposit deposit = accountsSpinner.getSelectedItemPosition() == -1 ? null : depositsAdapter.getItem(accountsSpinner.getSelectedItemPosition());
        String amount = amountText.getAmount();
        String destinationNumber = recipientText.getRecipient();
        TransferReason selectedReason = reasonSpinner.getSelectedItemPosition() != -1 ? reasonAdapter.getItem(reasonSpinner.getSelectedItemPosition()) : null;
        String payId = String.valueOf(etPayId.getText());
        startTransfer(deposit, amount, destinationNumber, selectedReason, payId);
    }

    /**
     * The order matters. Views are bound before setupViews touches them, and the view models exist
     * before the loaders use them. initFromIntent runs before handleDeepLink, so a deep link's
     * type, amount and destination replace the intent extras. The reason adapter is created in
     * initFromIntent before loadReasons' observer can fill it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_transfer_deposit);

        ButterKnife.bind(this);

        setupViews();

        transferService = new ViewModelProvider(this, viewModelFactory).get(TransferService.class);
        accountViewModel = new ViewModelProvider(this, viewModelFactory).get(DepositsViewModel.class);
        transferLimitsViewModel = new ViewModelProvider(this, viewModelFactory).get(TransferLimitsViewModel.class);

        readFlightExtras();
        loadAccounts();
        initFromIntent();
        showLoginPromptIfNeeded();
        handleDeepLink();
        loadReasons();
        loadTransferLimits();
    }

    /**
     * For mobile, the contact picker opens after a permission check. Otherwise the
     * saved-destinations dialog opens for the current type, and the pick returns through
     * onDestinationSelected.
     */
    @OnClick
    public void onRecipientsClick() {
        if (getDestinationType() == DestinationType.MOBILE)
            pickContact(android.Manifest.permission.READ_CONTACTS);
        else
            DestinationsDialogFragment.newInstance(getDestinationType()).show(getSupportFragmentManager(), null);
    }

    /**
     * 1002 is the code pickContact uses. Contacts open only if the first permission was granted; a
     * denial does nothing.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 1002 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            Intent myIntent = new Intent(this, ContactsActivity.class);
            myIntent.putExtra("contacts.activityExtra", this.getClass().getSimpleName());
            startActivityForResult(myIntent, 1003);
        }
    }

    /**
     * Fills the picked destination into the recipient field and closes the dialog.
     */
    @Override
    public void onDestinationSelected(DestinationsDialogFragment fragment, String destination) {
        recipientText.setRecipient(destination);
        fragment.dismiss();
    }

    @Override
    public AndroidInjector<Fragment> supportFragmentInjector() {
        return fragmentInjector;
    }

    /**
     * Checks run in a fixed order and stop at the first failure, each with its own toast. The
     * order is deposit, amount, non-empty destination (but for a flight payment), IBAN format,
     * mobile format, IBANs flagged by the Destination helper, IBAN terms, and finally reason. The
     * description is sent as null when the field is empty.
     */
    private void startTransfer(Deposit deposit, String amount, String destinationNumber, TransferReason reason, String payId) {
        Editable text = etDescription.getText();
        String description = text == null || text.length() == 0 ? null : etDescription.getText().toString();

        if (deposit == null) {
            new CustomToast(this, getString(R.string.no_deposit));
            return;
        }

        if (amount == null || amount.isEmpty()) {
            new CustomToast(this, getString(R.string.invalid_amount));
            return;
        }

        // The slider position is read once: 1 means IBAN and 2 means mobile for the checks below.
        int position = discreteSlider.getPosition();

        // a flight payment has no destination (its section is hidden)
        if (!isFlight && (destinationNumber == null || destinationNumber.isEmpty())) {
            new CustomToast(this, getString(R.string.invalid_destination));
            return;
        }

        if (position == 1 && !transferService.isValidIban(destinationNumber)) {
            new CustomToast(this, getString(R.string.invalid_iban_destination));
            return;
        }

        // For example, 09123456789 (11 characters starting with 09) passes, while 9123456789 or
        // 0912345678 fails.
        if (position == 2 && (!destinationNumber.startsWith("09") || destinationNumber.length() != 11)) {
            new CustomToast(this, getString(R.string.invalid_mobile_desstination));
            return;
        }

        if (position == 1 && Destination.isIranZaminIBAN(destinationNumber)) {
            new CustomToast(this, getString(R.string.unacceptable_ach_destination));
            return;
        }

        if (position == 1 && !cbIbanTerms.isChecked()) {
            new CustomToast(this, getString(R.string.accept_iban_terms));
            return;
        }

        if (reason == null) {
            new CustomToast(this, getString(R.string.invalig_reason));
            return;
        }

        // A flight payment opens the password screen directly with request 1004, carrying only the
        // source, the flight values, the account id and the amount.
        if (isFlight) {
            startActivityForResult(new Intent(this, TransferPasswordActivity.class)
                    .putExtra("source", deposit.getDepositNumber())
                    .putExtra("IsFlight", true)
                    .putExtra("FlightTraceNumber", flightTraceNumber)
                    .putExtra("FlightTxSerial", flightTxSerial)
                    .putExtra("AccountId", deposit.getDepositId())
                    .putExtra("Amount", amount), 1004);
        } else {
            // The note is set only for IBAN transfers. The Destination is built with a null second
            // argument and the type value, and travels as the Recipient extra to resumeTransfer,
            // where it may be saved.
            String note = getDestinationType() == DestinationType.IBAN ? getString(R.string.transfer_note) : null;
            Destination destination = new Destination(destinationNumber, null, getDestinationType().getValue());
            startActivityForResult(new Intent(this, DepositDestinationHolderActivity.class)
                    .putExtra("AccountId", deposit.getDepositId())
                    .putExtra("source", deposit.getDepositNumber())
                    .putExtra("Amount", amount)
                    .putExtra("Destination", destinationNumber)
                    .putExtra("Description", description)
                    .putExtra("Recipient", destination)
                    .putExtra("Reason", reason.getCode())
                    .putExtra("ReasonName", reason.getValue())
                    .putExtra("TicketType", getTicketType())
                    .putExtra("TransferType", getTransferTypeName())
                    .putExtra("PayId", payId)
                    .putExtra("Note", note), 1001);
        }
    }

    /**
     * If the permission is missing, it is requested with code 1002 and the flow continues in
     * onRequestPermissionsResult. Otherwise contacts open at once with code 1003, passing this
     * class's simple name.
     */
    private void pickContact(String permission) {
        int permissionCheck = ContextCompat.checkSelfPermission(this, permission);

        if (permissionCheck != PackageManager.PERMISSION_GRANTED)
            ActivityCompat.requestPermissions(this, new String[]{permission}, 1002);
        else {
            Intent myIntent = new Intent(this, ContactsActivity.class);
            myIntent.putExtra("contacts.activityExtra", this.getClass().getSimpleName());
            startActivityForResult(myIntent, 1003);
        }
    }

    /**
     * Reads the source, password and flight values from the returned intent rather than from this
     * activity's fields. onTransferStatus dismisses the dialog when the call settles.
     */
    private void submitFlightTransfer(Intent data) {
        progressDialog.show();

        String source = data.getStringExtra("source");
        String txPass = data.getStringExtra("TxPass");
        String flightTraceNumber = data.getStringExtra("FlightTraceNumber");
        String flightTxSerial = data.getStringExtra("FlightTxSerial");

        transferService.flightTransfer(source, txPass, flightTraceNumber, flightTxSerial)
                .observe(this, this::onTransferStatus);
    }

    /**
     * Once the deposits arrive, when the screen was opened from a history entry and the selected
     * deposit does not match the "source" extra, a toast tells the user that not all accounts are
     * listed. A missing "activity" extra counts as an empty string, so the check is skipped.
     */
    private void loadAccounts() {
        // onAccountsLoaded clears the adapter on each emission, so calling this again from
        // onLoggedIn does not duplicate entries.
        accountViewModel.loadDeposits(true, false, true).observe(this, this::onAccountsLoaded);
    }

    /**
     * Any position other than 0 or 1 counts as MOBILE.
     */
    private DestinationType getDestinationType() {
        int position = discreteSlider.getPosition();
        return position == 0 ? DestinationType.ACCOUNT : position == 1 ? DestinationType.IBAN : DestinationType.MOBILE;
    }

    private void loadReasons() {
        transferService.getReasons().observe(this, this::onReasonsLoaded);
    }

    /**
     * IBAN maps to NORMAL_ACH_TRANSFER; account and mobile both map to NORMAL_TRANSFER.
     */
    private String getTicketType() {
        return getDestinationType() == DestinationType.IBAN ? TicketType.NORMAL_ACH_TRANSFER.name() : TicketType.NORMAL_TRANSFER.name();
    }

    /**
     * IBAN maps to ach; every other type maps to normal.
     */
    private String getTransferTypeName() {
        return getDestinationType() == DestinationType.IBAN ? TransferType.ach.name() : TransferType.normal.name();
    }

    /**
     * Without a deep link nothing happens. A logged-out user gets a login dialog, but the fields
     * are still filled. A missing query parameter comes back null, and a null type selects
     * position 0.
     */
    private void handleDeepLink() {
        Uri deepLink = getIntent().getData();

        if (deepLink == null)
            return;

        if (!accountViewModel.isLoggedIn()) {
            MyAlertDialog.create(
                    getString(R.string.login_required),
                    getString(R.string.login_required_msg),
                    getString(R.string.login),
                    getString(R.string.cancel),
                    this::finishOnDialogOk,
                    this::openLoginOnDialogOk)
                    .show(getSupportFragmentManager(), null);
        }

        String destination = deepLink.getQueryParameter("destination");
        String value = deepLink.getQueryParameter("amount");
        String type = deepLink.getQueryParameter("type");

        // The type is applied before the recipient, because a slider change that reaches
        // onPositionChanged clears the recipient.
        selectDestinationType(type);

        amountText.setText(value);
        recipientText.setRecipient(destination);
    }

    /**
     * The assignment inside the condition stores the flag. When it is set, the amount is locked
     * and the type and recipient sections are hidden, which is why startTransfer skips the
     * destination check for flights.
     */
    private void readFlightExtras() {
        if ((isFlight = getIntent().getBooleanExtra("IsFlight", false))) {
            flightTraceNumber = getIntent().getStringExtra("FlightTraceNumber");
            flightTxSerial = getIntent().getStringExtra("FlightTxSerial");

            amountText.setEnabled(false);
            transferTypeLayout.setVisibility(View.GONE);
            recipientLayout.setVisibility(View.GONE);
        }
    }

    /**
     * The three labels are given in slider order: account, IBAN, mobile.
     */
    private void setupViews() {
        progressDialog = ViewUtils.createProgressDialog(this, false, getString(R.string.loading));
        depositsAdapter = new DepositsAdapter(this);
        accountsSpinner.setAdapter(depositsAdapter);
        discreteSlider.setLabels(getString(R.string.account_liban), getString(R.string.iban), getString(R.string.mobile_number));
        amountText.setAmountTarget(tomanText, tomanFormatter);
    }

    /**
     * A missing amount extra reads as 0 and leaves the field empty. An unknown or missing
     * destinationType selects position 0. payId is written only when the extra is non-empty and
     * the field is still blank.
     */
    private void initFromIntent() {
        String destinationType = getIntent().getStringExtra("destinationType");
        String payId = getIntent().getStringExtra("payId");
        String destination = getIntent().getStringExtra("destination");
        long amount = getIntent().getLongExtra("amount", 0);

        // The adapter is created before the slider listener is attached, because onPositionChanged
        // dereferences reasonAdapter.
        reasonAdapter = new ReasonSpinnerAdapter(this);
        reasonSpinner.setAdapter(reasonAdapter);

        discreteSlider.setOnDiscreteSliderChangeListener(this);
        discreteSlider.setPosition(DestinationType.MOBILE.name().equals(destinationType) ? 2 : DestinationType.IBAN.name().equals(destinationType) ? 1 : 0);

        recipientText.setRecipient(destination);
        amountText.setText(amount > 0 ? String.valueOf(amount) : "");
        if(payId != null && !payId.isEmpty() && etPayId.getText().length() == 0) etPayId.setText(payId);
    }

    /**
     * In-progress emissions are ignored. Otherwise the dialog is closed and responseHandler
     * receives onProgressDone as its callback.
     */
    private void onTransferStatus(LiveResponse response) {
        if (response.isInProgress())
            return;

        progressDialog.dismiss();

        responseHandler.handleResponse(this, $ -> onProgressDone(), response);
    }

    /** The flight is paid: the reservation screen that started this one goes on to the tickets. */
    private void onProgressDone() {
        setResult(Activity.RESULT_OK);
        finish();
    }

    /**
     * A null list leaves the spinner empty. A null "source" extra matches no deposit, because
     * matchesDepositNumber compares with equals.
     */
    private void onAccountsLoaded(List<Deposit> accounts) {
        depositsAdapter.clear();

        if (accounts == null)
            return;

        depositsAdapter.addAll(accounts);

        String depositNumber = getIntent().getStringExtra("source");
        int index = accounts.indexOf(ListUtils.findFirst(accounts, it -> matchesDepositNumber(depositNumber, it)));

        accountsSpinner.setSelection(index);

        // A missing "activity" extra is replaced with an empty string, so the comparison below is
        // false.
        String activity = getIntent().getStringExtra("activity") == null ? "" : getIntent().getStringExtra("activity");

        if (Objects.equals(activity, HistoryViewHolder.TransferHolder.class.getSimpleName())
                && (accountsSpinner.getSelectedItem() == null || !((Deposit) accountsSpinner.getSelectedItem()).getDepositNumber().equals(getIntent().getStringExtra("source")))) {
            new CustomToast(this, getString(R.string.not_all_accounts_deposits));
        }
    }

    /**
     * Once reasons arrive, the reason type for the current slider position is applied again. This
     * also resets the reason selection; the entered recipient is kept. Exceptions from that call
     * are only printed.
     */
    private void onReasonsLoaded(LiveResponse response) {
        if (response.isSucceeded()) {
            reasonAdapter.setReasonResponse((ReasonResponse) response.getData());

            try {
                String recipient = recipientText.getRecipient();
                onPositionChanged(discreteSlider.getSelectedIndex());
                recipientText.setRecipient(recipient);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Compares the deposit's number against s; a null s never matches.
     */
    private static boolean matchesDepositNumber(String s, Deposit it) {
        return it.getDepositNumber().equals(s);
    }

    /**
     * Closes the screen from the deep-link login dialog.
     */
    private void finishOnDialogOk(MyAlertDialog dialog) {
        finish();
    }

    /**
     * Opens the bank login and only dismisses the dialog, so this screen stays open and onLoggedIn
     * can reload the deposits.
     */
    private void openLoginOnDialogOk(MyAlertDialog dialog) {
        startActivity(new Intent(this, BankLoginActivity.class));
        dialog.dismiss();
    }

    /**
     * Same as finishOnDialogOk, for the prompt shown by showLoginPromptIfNeeded.
     */
    private void finishOnDialogCancel(MyAlertDialog dialog) {
        finish();
    }

    /**
     * Same as openLoginOnDialogOk, for the prompt shown by showLoginPromptIfNeeded.
     */
    private void openLoginOnDialogCancel(MyAlertDialog dialog) {
        startActivity(new Intent(this, BankLoginActivity.class));
        dialog.dismiss();
    }

    /**
     * Unwraps the limits list from initResponse's TransferLimitsResponse and shows it in the
     * limits dialog.
     */
    private void showTransferLimits(LiveResponse initResponse, LiveResponse valData) {
        TransferLimitsDialogFragment.newInstance(((TransferLimitsResponse) initResponse.getData()).getData()).show(getSupportFragmentManager(), "null");
    }

    /**
     * When the user chose to save the destination and a recipient came back, the recipient gets
     * flag 1 and is stored before the receipt opens.
     */
    private void onDestinationSaved(boolean saveDestination, Destination recipient, String accountId, String destination, String payId, String note, String destinationHolder, String amount, LiveResponse response) {
        if (saveDestination && recipient != null) {
            recipient.setFlag(1);
            accountViewModel.saveDestination(recipient);
        }

        startReceipt(accountId, destination, payId, note, destinationHolder, amount, response);
    }

    /**
     * In-progress emissions are ignored. The final response goes through responseHandler, whose
     * callback saves the destination and opens the receipt.
     */
    private void onTransferConfirmed(boolean saveDestination, Destination recipient, String accountId, String destination, String payId, String note, String destinationHolder, String amount, LiveResponse response) {
        if (response.isInProgress())
            return;

        progressDialog.dismiss();

        responseHandler.handleResponse(
                this,
                $ -> onDestinationSaved(
                        saveDestination,
                        recipient,
                        accountId,
                        destination,
                        payId,
                        note,
                        destinationHolder,
                        amount,
                        $),
                response);
    }

    /**
     * Saves the destination as onDestinationSaved does. The booklet id comes from the handler's
     * response, while initResponse supplies the status, date and follow-up code.
     */
    private void onBookletIdReceived(boolean saveDestination, Destination recipient, String accountId, String destination, String destinationHolder, String amount, String description, LiveResponse initResponse, LiveResponse bookletResponse) {
        if (saveDestination && recipient != null) {
            recipient.setFlag(1);
            accountViewModel.saveDestination(recipient);
        }

        startBookletSigners(((BookletTransferResponse) bookletResponse.getData()).getBookletId(), accountId, destination, destinationHolder, amount, description, initResponse);
    }

    /**
     * Works like onTransferConfirmed for the booklet path and passes the same response as
     * initResponse.
     */
    private void onBookletTransferConfirmed(boolean saveDestination, Destination recipient, String accountId, String destination, String destinationHolder, String amount, String description, LiveResponse response) {
        if (response.isInProgress())
            return;

        progressDialog.dismiss();

        responseHandler.handleResponse(
                this,
                $ -> onBookletIdReceived(
                        saveDestination,
                        recipient,
                        accountId,
                        destination,
                        destinationHolder,
                        amount,
                        description,
                        response,
                        $),
                response);
    }

    /**
     * The prompt appears only when the "login" extra is true and no user is logged in.
     */
    private void showLoginPromptIfNeeded() {
        if (getIntent().getBooleanExtra("login", false) && !accountViewModel.isLoggedIn()) {
            MyAlertDialog.create(
                    getString(R.string.login_required),
                    getString(R.string.login_required_msg),
                    getString(R.string.login),
                    getString(R.string.cancel),
                    this::finishOnDialogCancel,
                    this::openLoginOnDialogCancel)
                    .show(getSupportFragmentManager(), null);
        }
    }

    /**
     * A null or unknown type selects position 0, the account type.
     */
    private void selectDestinationType(String type) {
        discreteSlider.setPosition(DestinationType.MOBILE.name().equals(type) ? 2 : DestinationType.IBAN.name().equals(type) ? 1 : 0);
    }

    /**
     * Builds the receipt intent and finishes with RESULT_OK. FollowupCode follows the same success
     * and failure format as the booklet screen.
     */
    private void startReceipt(String accountId, String destination, String payId, String note, String destinationHolder, String amount, LiveResponse<TransferResponse> response) {
        Intent intent = new Intent(this, ReceiptActivity.class)
                .putExtra("Status", response.isSuccessful())
                .putExtra("Source", accountId)
                .putExtra("Destination", destination)
                .putExtra("PayId", payId)
                .putExtra("DestinationHolder", destinationHolder)
                .putExtra("Note", note)
                .putExtra("Description", response.getData() != null ? response.getData().getDescription() : null)
                .putExtra("FollowupCode", response.isSuccessful() ? response.getData().getFollowupCode() : String.format("%s (%s)", response.getMessage() != null ? response.getMessage() : getString(R.string.noting_done), response.getError()))
                .putExtra("Amount", amount);

        String date = ResponseDate.of(response).getDate();

        // When the transfer succeeded and the destination starts with "ir" in any case (an IBAN),
        // the response date goes to RegisterDate and Date shows the check_cheq text. In every
        // other case, Date holds the response date.
        if (response.isSuccessful() && destination.toLowerCase().startsWith("ir")) {
            intent
                    .putExtra("RegisterDate", date)
                    .putExtra("Date", getString(R.string.check_cheq));
        } else {
            intent.putExtra("Date", date);
        }

        startActivity(intent);
        setResult(Activity.RESULT_OK);
        finish();
    }

    /**
     * The dialog stays up while the limits load; the settled response goes to responseHandler,
     * whose callback shows the limits.
     */
    private void onLimitsLoaded(LiveResponse<TransferLimitsResponse> response) {
        if (response.isInProgress())
            progressDialog.show();
        else {
            progressDialog.dismiss();
            responseHandler.handleResponse(this, $ -> showTransferLimits(response, $), response);
        }
    }

    /**
     * Observes the shared transferLimits LiveData once; each later requestTransferLimits call
     * emits through this observer.
     */
    private void loadTransferLimits() {
        transferLimitsViewModel.transferLimits.observe(this, this::onLimitsLoaded);
    }

    /**
     * AccountId defaults to -1. When no bank account is found for that id, the dialog closes and a
     * noting_done toast ends the flow.
     */
    private void resumeTransfer(Intent data) {
        progressDialog.show();

        long accountId = data.getLongExtra("AccountId", -1);
        BankAccount account = accountViewModel.getBankAccount(accountId);
        if (account == null) {
            progressDialog.dismiss();
            new CustomToast(this, getString(R.string.noting_done));
            return;
        }
        // Accounts that cannot withdraw alone go through the booklet (co-signer) flow
        boolean bookletInit = account.isBookletInitEnabled() && !account.canWithdrawAlone();

        String accountNumber = data.getStringExtra("source");
        String amount = data.getStringExtra("Amount");
        String destination = data.getStringExtra("Destination");
        String password = data.getStringExtra("TxPass");
        String ticket = data.getStringExtra("Ticket");
        String description = data.getStringExtra("Description");
        String note = data.getStringExtra("Note");
        String reason = data.getStringExtra("Reason");
        String payId = data.getStringExtra("PayId");

        // IsFavorite defaults to false, so nothing is saved unless the extra is set.
        boolean saveDestination = data.getBooleanExtra("IsFavorite", false);
        Destination recipient = (Destination) data.getSerializableExtra("Recipient");
        String destinationHolder = data.getStringExtra("DestinationHolder");

        // The booklet path receives neither payId nor note; only the normal transfer sends payId
        // and hands both values to the receipt. In both paths, the deposit number from "source"
        // becomes the receipt's Source.
        if (bookletInit)
            transferService
                    .bookletTransfer(
                            accountId,
                            destination,
                            amount,
                            password,
                            ticket,
                            description,
                            destinationHolder,
                            reason)
                    .observe(
                            this,
                            $ -> onBookletTransferConfirmed(
                                    saveDestination,
                                    recipient,
                                    accountNumber,
                                    destination,
                                    destinationHolder,
                                    amount,
                                    description,
                                    $));
        else
            transferService
                    .transfer(
                            accountId,
                            destination,
                            amount,
                            password,
                            ticket,
                            description,
                            destinationHolder,
                            reason,
                            payId)
                    .observe(
                            this,
                            $ -> onTransferConfirmed(
                                    saveDestination,
                                    recipient,
                                    accountNumber,
                                    destination,
                                    payId,
                                    note,
                                    destinationHolder,
                                    amount,
                                    $));
    }
}
