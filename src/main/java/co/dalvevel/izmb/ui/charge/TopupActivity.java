/*
 * Runs the mobile top-up screen. The user picks a source deposit from a spinner and enters a
 * recipient number by typing, from contacts or from a "service" deep link; TopupViewModel holds
 * the operator and amount. Deposits flow from DepositsViewModel into DepositsAdapter. A type-1
 * deposit goes through CardInfoActivity under request 1001 for credentials, and that result feeds
 * submitTopup, whose final response opens ReceiptActivity. onActivityResult also handles contacts
 * (1004), bank login (1002) and card addition (1003). The progress dialog stays up until
 * loadLiveData first emits, and again during each top-up until a status other than in-progress
 * arrives.
 */
package co.dalvevel.izmb.ui.charge;

import android.Manifest;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.api.model.cardotp.CardOTPPasswordType;
import co.dalvevel.izmb.api.model.topup.TopupResponse;
import co.dalvevel.izmb.db.entity.BankCard;
import co.dalvevel.izmb.model.Deposit;
import co.dalvevel.izmb.model.LiveResponse;
import co.dalvevel.izmb.model.LiveResponseStatus;
import co.dalvevel.izmb.model.Operation;
import co.dalvevel.izmb.model.OperatorType;
import co.dalvevel.izmb.ui.bank.deposits.cardaddition.AddCardActivity;
import co.dalvevel.izmb.ui.charge.topup.AmountSelectorSheet;
import co.dalvevel.izmb.ui.charge.topup.OperatorSelectorSheet;
import co.dalvevel.izmb.ui.common.BaseActivity;
import co.dalvevel.izmb.ui.common.ContactsActivity;
import co.dalvevel.izmb.ui.common.DepositsAdapter;
import co.dalvevel.izmb.ui.common.FilteredCardsAlertDialog;
import co.dalvevel.izmb.ui.login.BankLoginActivity;
import co.dalvevel.izmb.ui.modernservices.AddCardDialog;
import co.dalvevel.izmb.ui.modernservices.ValidCardsDialog;
import co.dalvevel.izmb.ui.transfer.ReceiptActivity;
import co.dalvevel.izmb.ui.transfer.card.CardInfoActivity;
import co.dalvevel.izmb.widget.CustomToast;

import app.helpers.ResponseHandler;
import app.helpers.TextUtils2;
import app.helpers.ViewUtils;
import app.helpers.ListUtils;

import app.deposits.DepositsViewModel;

import responses.ResponseDate;
import viewmodels.TopupViewModel;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.AndroidInjector;
import dagger.android.support.HasSupportFragmentInjector;

import java.text.DecimalFormat;
import java.util.List;

@SuppressLint("NonConstantResourceId")
public class TopupActivity extends BaseActivity implements HasSupportFragmentInjector {

    /**
     * These three fields are package-private, which lets TopupActivityInjector in the same package
     * assign them. viewModelFactory must be set before onCreate builds both view models with it.
     */
    ViewModelProvider.Factory viewModelFactory;
    ResponseHandler responseHandler;
    DispatchingAndroidInjector<Fragment> fragmentInjector;

    /**
     * TopupActivity_ViewBinding assigns these views when ButterKnife.bind runs in onCreate, and
     * unbind sets them back to null.
     */
    @BindView(R.id.depositSpinner)
    Spinner depositsSpinner;
    @BindView(R.id.sourceAccountsLayout)
    ViewGroup sourceAccountsLayout;
    @BindView(R.id.etAmount)
    EditText etAmount;
    @BindView(R.id.etOperator)
    EditText etOperator;
    @BindView(R.id.recipient_mobile)
    EditText recipientMobile;
    @BindView(R.id.btnAddCard)
    Button btnAddCard;
    @BindView(R.id.validCardsTV)
    TextView validCards;

    private ProgressDialog progressDialog;

    private DepositsViewModel sourceViewModel;
    private TopupViewModel topupViewModel;
    /**
     * Records whether the last delivered deposits list was non-empty before applyDepositOperation
     * ran. maybeShowCardsAlert compares it with the adapter's emptiness afterwards.
     */
    private boolean hasDeposits;
    private DepositsAdapter depositsAdapter;
    /**
     * Makes onDepositsLoaded run the filtered-cards alert check only for the first non-null list
     * delivered.
     */
    private boolean firstLoad = true;
    /**
     * Holds the last successful CardInfoActivity result (request 1001). onLoggedIn replays the
     * top-up from its InternetPassword, ExpirationDate and CVV2 extras.
     */
    private Intent otpResultIntent;

    @Override
    public AndroidInjector<Fragment> supportFragmentInjector() {
        return fragmentInjector;
    }

    /**
     * Order matters: views must be bound before anything touches them, and the view models must
     * exist before observeViewModels. LiveData observers registered here receive values only once
     * the activity is started, so setupViews has already created progressDialog and
     * depositsAdapter by the time onDepositsLoaded or handleLiveResponse runs.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_topup);
        ButterKnife.bind(this);
        initViewModels();
        observeViewModels();
        setupViews();
    }

    /**
     * The view binding attaches this to btnPurchase through a throttled listener. An empty spinner
     * reports position -1, which becomes a null deposit that validateAndStartPurchase rejects with
     * a toast.
     */
    @OnClick
    public void onPurchaseClicked() {
        Deposit selectedDeposit = depositsSpinner.getSelectedItemPosition() == -1 ? null
                : depositsAdapter.getItem(depositsSpinner.getSelectedItemPosition());

        String mobile = recipientMobile.getText().toString();
        validateAndStartPurchase(selectedDeposit, mobile);
    }

    /**
     * The view binding attaches this to the recipientListIB view.
     */
    @OnClick
    public void onRecipientListClick() {
        openContactsPicker();
    }

    /**
     * openContactsPicker asks for READ_CONTACTS under request code 1005. Once the permission is
     * granted, this launches the same contacts picker under 1004, so onActivityResult can fill
     * recipientMobile. A denial or an empty grant array does nothing.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 1005 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            Intent i = new Intent(TopupActivity.this, ContactsActivity.class);
            i.putExtra("contacts.activityExtra", this.getClass().getSimpleName());
            startActivityForResult(i, 1004);
        }
    }

    /**
     * Runs checks in a fixed order and stops at the first failure with a toast: deposit present,
     * mobile non-empty, mobile format, operator chosen, then a non-zero amount from the view
     * model. The format rule needs exactly 11 characters starting with 09, so 09123456789 passes
     * while 9123456789 (10 characters) fails.
     */
    private void validateAndStartPurchase(Deposit deposit, String mobile) {
        if (deposit == null) {
            new CustomToast(this, getString(R.string.topup_no_bank_account));
            return;
        }

        if (mobile == null || mobile.equals("")) {
            new CustomToast(this, getString(R.string.mobile_number_missing));
            return;
        } else {
            if (!mobile.startsWith("09") || mobile.length() != 11) {
                new CustomToast(this, getString(R.string.invalid_mobile_number));
                return;
            }
        }

        if (getSelectedOperator() == null) {
            new CustomToast(this, getString(R.string.select_topup_operator));
            return;

        }
        long amount = topupViewModel.getAmount();
        if (amount == 0) {
            new CustomToast(this, getString(R.string.topup_enter_amount));
            return;
        }

        // Only a deposit of type 1 continues. CardInfoActivity collects card credentials for a
        // TOP_UP OTP and returns them under request 1001, where onActivityResult calls
        // submitTopup. For any other type the method returns without starting anything.
        if (deposit.getType() == 1) {
            Intent intent = new Intent(TopupActivity.this, CardInfoActivity.class)
                    .putExtra("CardId", deposit.getDepositId())
                    .putExtra("OtpDescription", getOtpDescription())
                    .putExtra("ToolbarTitle", getString(R.string.cardinfo_topup))
                    .putExtra("PassActionType", CardOTPPasswordType.TOP_UP.name())
                    .putExtra("Amount", amount);
            startActivityForResult(intent, 1001);
        }
    }

    /**
     * Reads the operator and recipient number at submit time, so both reflect the current view
     * model and field state. Each call observes a fresh LiveData from topup. Every emission,
     * including in-progress ones, goes to handleTopupResult with the source, mobile and amount
     * captured here.
     */
    private void submitTopup(String source, String internetPassword, String expirationDate, String cvv2, long amount) {
        ViewUtils.hideKeyboard(this, getCurrentFocus());
        progressDialog.show();

        String operator = getSelectedOperator().name();
        String mobile = recipientMobile.getText().toString();

        topupViewModel.topup(source, internetPassword, expirationDate, cvv2, operator, mobile, amount)
                .observe(this, response -> handleTopupResult(source, mobile, amount, response));
    }


    /**
     * If READ_CONTACTS is missing, this requests it and onRequestPermissionsResult continues under
     * 1005; otherwise it opens ContactsActivity directly. Both routes pass this class's simple
     * name under contacts.activityExtra and use request code 1004.
     */
    private void openContactsPicker() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_CONTACTS}, 1005);
        } else {
            Intent i = new Intent(this, ContactsActivity.class);
            i.putExtra("contacts.activityExtra", this.getClass().getSimpleName());
            startActivityForResult(i, 1004);
        }
    }

    private OperatorType getSelectedOperator() {
        return topupViewModel.getOperator();
    }

    /**
     * Fills the OTP description string with the recipient number masked by
     * TextUtils2.maskPhoneNumber using '*'.
     */
    private String getOtpDescription() {
        return getString(R.string.cardinfo_otp_description, TextUtils2.maskPhoneNumber(recipientMobile.getText().toString(),
                '*'));
    }

    /**
     * Acts only when the Intent's data URI host is exactly "service", and reads the mobile,
     * operator and amount query parameters. A missing or malformed operator or amount is not
     * fatal: applyOperator and applyAmount catch the parse failure and show a toast, and the other
     * values are still applied.
     */
    private void fillFromDeepLink() {
        Uri data = getIntent().getData();
        if (data != null && data.getHost() != null && data.getHost().equals("service")) {
            String mobile = data.getQueryParameter("mobile");
            String operator = data.getQueryParameter("operator");
            String amount = data.getQueryParameter("amount");

            recipientMobile.setText(mobile);
            applyOperator(operator);
            applyAmount(amount);
        }
    }

    /**
     * The dialog shown here stays up until the first loadLiveData emission reaches
     * handleLiveResponse.
     */
    private void setupViews() {
        progressDialog = ViewUtils.createProgressDialog(this, false, getString(R.string.please_wait));
        progressDialog.show();

        depositsAdapter = new DepositsAdapter(this);

        depositsSpinner.setAdapter(depositsAdapter);

        // Pushes each text change into topupViewModel.setMobile, including text set by a contacts
        // result or a deep link, not only typing.
        recipientMobile.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                topupViewModel.setMobile(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Clicking the amount or operator field opens a selector sheet. onAmountClicked refuses
        // with a toast until an operator is set.
        validCards.setOnClickListener(this::onValidCardsClicked);
        etAmount.setOnClickListener(this::onAmountClicked);
        etOperator.setOnClickListener(this::onOperatorClicked);
    }

    /**
     * Both view models come from the same injected factory and are scoped to this activity, so the
     * same instances survive configuration changes.
     */
    private void initViewModels() {
        topupViewModel = new ViewModelProvider(this, viewModelFactory).get(TopupViewModel.class);
        sourceViewModel = new ViewModelProvider(this, viewModelFactory).get(DepositsViewModel.class);
    }

    /**
     * Builds the receipt. Status is always true, Date comes from the response passed in as
     * accountResponse, and the recipient number fills both Destination and DestinationHolder.
     * FollowupCode is the external transaction id on success; otherwise it is the message followed
     * by the error in parentheses, so message "Declined" with error 51 gives "Declined(51)".
     * finish() then removes this form from the back stack.
     */
    private void openReceipt(String sourceCardNo, String mobile, LiveResponse cashoutResponse, long amount, LiveResponse accountResponse) {
        startActivity(new Intent(this, ReceiptActivity.class)
                .putExtra("Status", true)
                .putExtra("Source", sourceCardNo)
                .putExtra("Date", ResponseDate.extract(accountResponse).getDate())
                .putExtra("Destination", mobile)
                .putExtra("DestinationHolder", mobile)
                .putExtra("FollowupCode", cashoutResponse.isSuccessful() ?
                        ((TopupResponse) cashoutResponse.getData()).getExternalTxId() :
                        cashoutResponse.getMessage() + "(" + cashoutResponse.getError() + ")")
                .putExtra("Amount", String.valueOf(amount)));

        finish();
    }

    /**
     * Ignores IN_PROGRESS emissions so the dialog stays visible. The first other status dismisses
     * the dialog, and ResponseHandler decides whether the success callback runs. That callback
     * opens the receipt with both the top-up response and the response the handler supplies.
     */
    private void handleTopupResult(String sourceCardNo, String mobile, long amount, LiveResponse response) {
        if (response.getLiveStatus() == LiveResponseStatus.IN_PROGRESS)
            return;

        progressDialog.dismiss();

        responseHandler.handleResponse(this,
                accountResponse -> openReceipt(sourceCardNo, mobile, response, amount, accountResponse),
                response);
    }

    private void onValidCardsClicked(View view) {
        ValidCardsDialog.newInstance(Operation.TOPUP).show(getSupportFragmentManager(), null);
    }

    private void onAmountClicked(View view) {
        if (topupViewModel.getOperator() != null) {
            new AmountSelectorSheet().show(getSupportFragmentManager(), null);
        } else {
            new CustomToast(this, getString(R.string.select_topup_operator)).show();
        }
    }

    private void onOperatorClicked(View view) {
        new OperatorSelectorSheet().show(getSupportFragmentManager(), null);
    }

    private void openBankLogin() {
        startActivityForResult(new Intent(this, BankLoginActivity.class), 1002);
    }

    private void openAddCard() {
        startActivityForResult(new Intent(this, AddCardActivity.class), 1003);
    }

    private void showValidCardsDialog() {
        ValidCardsDialog.newInstance(Operation.TOPUP).show(getSupportFragmentManager(), null);
    }

    /**
     * Runs for each emission of the deposits LiveData, so the adapter is cleared first to avoid
     * duplicates. A null list skips the filling step but still reaches the visibility toggle
     * below, which leaves the add-card button showing.
     */
    private void onDepositsLoaded(List<Deposit> deposits) {
        depositsAdapter.clear();

        if (deposits != null) {
            hasDeposits = !deposits.isEmpty();

            sourceViewModel.applyDepositOperation(deposits, Operation.TOPUP);

            depositsAdapter.addAll(deposits);

            // The "source" Intent extra names a deposit number to preselect. Matching uses
            // String.equals against each deposit's number, so a missing extra matches nothing.
            String selectedDepositNumber = getIntent().getStringExtra("source");
            int selectedIndex = deposits.indexOf(ListUtils.findFirst(deposits, deposit -> matchesDepositNumber(selectedDepositNumber, deposit)));
            depositsSpinner.setSelection(selectedIndex);


            // Runs the alert check only on the first non-null list, so later reloads don't reopen
            // the alert.
            if (firstLoad) {
                maybeShowCardsAlert(false);
                firstLoad = false;
            }
        }

        // When the adapter has no sources, the add-card button replaces the spinner layout;
        // otherwise the spinner layout replaces the button.
        if (depositsAdapter.isEmpty()) {
            btnAddCard.setVisibility(View.VISIBLE);
            sourceAccountsLayout.setVisibility(View.GONE);

        } else {
            btnAddCard.setVisibility(View.GONE);
            sourceAccountsLayout.setVisibility(View.VISIBLE);
        }
    }

    private static boolean matchesDepositNumber(String depositNumber, Deposit deposit) {
        return deposit.getDepositNumber().equals(depositNumber);
    }

    /**
     * BaseActivity calls this after a login completes. If a CardInfoActivity result was stored, it
     * replays the top-up with that result's credentials, the spinner's current deposit and the
     * view model's current amount.
     */
    @Override
    public void onLoggedIn() {
        super.onLoggedIn();
        if (otpResultIntent != null) {
            final Deposit selectedDeposit = depositsAdapter.getItem(depositsSpinner.getSelectedItemPosition());
            final String internetPassword = otpResultIntent.getStringExtra("InternetPassword");
            final String expirationDate = otpResultIntent.getStringExtra("ExpirationDate");
            final String cvv2 = otpResultIntent.getStringExtra("CVV2");
            final long amount = topupViewModel.getAmount();

            submitTopup(selectedDeposit.getDepositNumber(), internetPassword, expirationDate, cvv2, amount);
        }
    }

    @Override
    @TargetApi(21)
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request codes used here: 1001 card credentials, 1002 bank login, 1003 card addition,
        // 1004 contact pick.
        switch (requestCode) {
            case 1001:
                if (resultCode == RESULT_OK && data != null) {
                    // Keeps the credentials Intent for onLoggedIn, then submits with the deposit
                    // currently selected in the spinner.
                    this.otpResultIntent = data;

                    final Deposit selectedDeposit = depositsAdapter.getItem(depositsSpinner.getSelectedItemPosition());
                    final String internetPassword = data.getStringExtra("InternetPassword");
                    final String expirationDate = data.getStringExtra("ExpirationDate");
                    final String cvv2 = data.getStringExtra("CVV2");
                    final long amount = topupViewModel.getAmount();

                    submitTopup(selectedDeposit.getDepositNumber(), internetPassword, expirationDate, cvv2, amount);
                }
                break;

            // when the result is not OK, 1003 and 1002 fall through to the contact handling
            case 1003:
                if (resultCode == RESULT_OK) {
                    if (data != null) {
                        BankCard bankCard = (BankCard) data.getSerializableExtra("BankCard");
                        // Adds a returned card to the spinner only when it is allowed for TOPUP. A
                        // null or disallowed card forces the filtered-cards alert regardless of
                        // hasDeposits.
                        if (bankCard != null && sourceViewModel.isOperationAllowed(bankCard, Operation.TOPUP)) {
                            depositsAdapter.add(bankCard);
                            btnAddCard.setVisibility(View.GONE);
                            sourceAccountsLayout.setVisibility(View.VISIBLE);
                        } else {
                            maybeShowCardsAlert(true);
                        }
                    }
                    break;
                }

            // A RESULT_OK bank login only swaps the add-card button for the source layout; this
            // branch does not touch the adapter.
            case 1002:
                if (resultCode == RESULT_OK) {
                    btnAddCard.setVisibility(View.GONE);
                    sourceAccountsLayout.setVisibility(View.VISIBLE);
                    break;
                }

            // Reached directly for 1004, or by fall-through from a non-OK 1002 or 1003, where an
            // Intent without contacts.mobile changes nothing. Setting the text fires the
            // TextWatcher, so the picked number also reaches topupViewModel.setMobile.
            case 1004:
                if (data != null) {
                    if (data.getStringExtra("contacts.mobile") != null) {
                        String mobile = data.getStringExtra("contacts.mobile");
                        recipientMobile.setText(mobile);
                    }
                }
                break;
        }
    }

    /**
     * The view binding attaches this to btnAddCard. The dialog's two choices lead to openBankLogin
     * (1002) and openAddCard (1003).
     */
    @OnClick
    public void onAddCardBtnClick() {
        AddCardDialog.newInstance(this::openBankLogin, this::openAddCard)
                .show(getFragmentManager(), null);
    }

    private void onPrefillRequested(LiveResponse response) {
        fillFromDeepLink();
    }

    private void onTopupFailed(LiveResponse response) {
        new CustomToast(this, response.getMessage()).show();
        finish();
    }

    /**
     * Dismisses the dialog shown in setupViews. ResponseHandler then picks one of two paths: fill
     * the form from the deep link, or show the response message and finish the activity.
     */
    private void handleLiveResponse(LiveResponse liveResponse) {
        progressDialog.dismiss();
        responseHandler.handleResponseWithFallback(this,
                this::onPrefillRequested,
                this::onTopupFailed,
                liveResponse);
    }

    /**
     * Null clears the field; otherwise digits are grouped in threes, so 1500000 becomes 1,500,000
     * where the default locale uses a comma separator.
     */
    private void setAmountText(Long amount) {
        etAmount.setText(amount == null ? "" :
                new DecimalFormat("###,###").format(amount));
    }

    private void setOperatorText(OperatorType operatorType) {
        etOperator.setText(operatorType != null ? operatorType.getName() : "");
    }

    /**
     * Long.parseLong throws for a null parameter or for text such as "10k". The exception is
     * caught and only a toast is shown, so the view model's amount stays unchanged.
     */
    private void applyAmount(String amount) {
        try {
            long value = Long.parseLong(amount);
            topupViewModel.setAmount(value);
        } catch (Exception e) {
            e.printStackTrace();
            new CustomToast(this, getString(R.string.invalid_topup_amount));
        }
    }

    /**
     * Upper-cases the parameter and matches it against OperatorType constant names. An unknown
     * name throws IllegalArgumentException and a missing parameter throws NullPointerException.
     * Both are caught and reported by toast, and the operator stays unchanged.
     */
    private void applyOperator(String operator) {
        try {
            OperatorType operatorType = OperatorType.valueOf(operator.toUpperCase());
            topupViewModel.setOperator(operatorType);
        } catch (Exception e) {
            e.printStackTrace();
            new CustomToast(this, getString(R.string.invalid_operator));
        }
    }

    /**
     * With always false, the alert appears only when the delivered list was non-empty yet the
     * adapter ended up empty after applyDepositOperation. The alert's action opens the valid-cards
     * dialog.
     */
    private void maybeShowCardsAlert(boolean always) {
        if (always || (hasDeposits && depositsAdapter.isEmpty())) {
            FilteredCardsAlertDialog.newInstance(this::showValidCardsDialog)
                    .show(getSupportFragmentManager(), null);
        }
    }

    /**
     * loadDeposits starts the deposits load, and its result drives the spinner. The other three
     * streams close the startup progress dialog and copy the view model's amount and operator into
     * their text fields.
     */
    private void observeViewModels() {
        sourceViewModel.loadDeposits(false, true, true)
                .observe(this, this::onDepositsLoaded);

        topupViewModel.loadLiveData.observe(this, this::handleLiveResponse);
        topupViewModel.amountLiveData.observe(this, this::setAmountText);
        topupViewModel.operatorLiveData.observe(this, this::setOperatorText);
    }
}
