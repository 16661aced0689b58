/*
 * Drives an internet-package purchase screen. The user enters a mobile number, and the operator
 * slider follows whatever the view model detects from it. The purchase button first fetches the
 * packages for that operator and number, and once the package panel is shown it starts card
 * verification instead. SIM type, duration and package are picked in SelectPackageOptionsActivity,
 * and the results are written into the view model's live values. Their observers chain resets, so
 * a new SIM type clears the duration and package, and a new duration clears the package.
 * Verification returns card details that submitPurchase sends to the view model, and a successful
 * response opens the receipt screen and closes this one.
 */
package co.dalvevel.izmb.ui.charge;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import javax.inject.Inject;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.deposits.DepositsViewModel;
import app.helpers.ListUtils;
import app.helpers.ResponseHandler;
import app.helpers.TextUtils2;
import app.helpers.ViewUtils;
import viewmodel.InternetPackageViewModel;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.api.model.cardotp.CardOTPPasswordType;
import co.dalvevel.izmb.api.model.internetpackage.fetch.DurationType;
import co.dalvevel.izmb.api.model.internetpackage.fetch.FetchPackagesResponse;
import co.dalvevel.izmb.api.model.internetpackage.fetch.InternetPackage;
import co.dalvevel.izmb.api.model.internetpackage.fetch.InternetPackageData;
import co.dalvevel.izmb.api.model.internetpackage.fetch.InternetPackageType;
import co.dalvevel.izmb.api.model.internetpackage.purchase.PurchasePackageResponse;
import co.dalvevel.izmb.db.entity.BankCard;
import co.dalvevel.izmb.model.Deposit;
import co.dalvevel.izmb.model.LiveResponse;
import co.dalvevel.izmb.model.LiveResponseStatus;
import co.dalvevel.izmb.model.Operation;
import co.dalvevel.izmb.model.OperatorType;
import co.dalvevel.izmb.ui.bank.deposits.cardaddition.AddCardActivity;
import co.dalvevel.izmb.ui.charge.internetpackage.InternetPackageReceiptActivity;
import co.dalvevel.izmb.ui.charge.internetpackage.SelectPackageOptionsActivity;
import co.dalvevel.izmb.ui.common.BaseActivity;
import co.dalvevel.izmb.ui.common.ContactsActivity;
import co.dalvevel.izmb.ui.common.DepositsAdapter;
import co.dalvevel.izmb.ui.common.FilteredCardsAlertDialog;
import co.dalvevel.izmb.ui.login.BankLoginActivity;
import co.dalvevel.izmb.ui.modernservices.AddCardDialog;
import co.dalvevel.izmb.ui.modernservices.ValidCardsDialog;
import co.dalvevel.izmb.ui.transfer.card.CardInfoActivity;
import co.dalvevel.izmb.widget.CustomSlider;
import co.dalvevel.izmb.widget.CustomToast;

import java.util.List;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.HasSupportFragmentInjector;

public class InternetPackageActivity extends BaseActivity implements HasSupportFragmentInjector {

    @Inject
    ResponseHandler responseHandler;
    @Inject
    InternetPackageViewModel viewModel;
    @Inject
    DepositsViewModel depositsViewModel;
    @Inject
    DispatchingAndroidInjector<Fragment> fragmentInjector;
    @BindView(2131362242)
    EditText recipientMobile;
    @BindView(2131362484)
    CustomSlider operatorSlider;
    @BindView(2131362017)
    ImageButton recipientList;
    @BindView(2131362577)
    Spinner depositsSpinner;
    @BindView(2131362934)
    TextView validCards;
    @BindView(2131361960)
    Button btnAddCard;
    @BindView(2131362388)
    ViewGroup packageInfo;
    @BindView(2131362253)
    EditText simType;
    @BindView(2131362230)
    EditText packageType;
    @BindView(2131362237)
    EditText period;
    @BindView(2131362573)
    ViewGroup sourceAccountsLayout;
    @BindView(2131362015)
    Button purchase;

    /**
     * Shown by fetchPackages and submitPurchase, and dismissed by their response callbacks once a
     * response is no longer in progress.
     */
    private ProgressDialog progressDialog;
    private DepositsAdapter depositsAdapter;
    /**
     * Records whether the last deposits list was non-empty before applyDepositOperation ran;
     * showAddCardPromptIfNeeded pairs it with an empty adapter to decide on the prompt.
     */
    private boolean hasDeposits;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, or the bound views would not exist yet.
        setContentView(2131558482);
        ButterKnife.bind(this);
        // initViews creates the progress dialog and the deposits adapter that the later callbacks
        // use.
        initViews();
        observeSelections();
        loadDeposits();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Each case matches a request code passed to startActivityForResult from this activity.
        switch (requestCode) {
            // A successful bank login swaps the add-card button for the source accounts area.
            case BANK_LOGIN_REQUEST:
                if (resultCode == RESULT_OK) {
                    btnAddCard.setVisibility(View.GONE);
                    sourceAccountsLayout.setVisibility(View.VISIBLE);
                }
                break;
            case ADD_CARD_REQUEST:
                if (resultCode == RESULT_OK && data != null) {
                    BankCard bankCard = (BankCard) data.getSerializableExtra("BankCard");

                    // A returned card joins the spinner only if isOperationAllowed accepts it for
                    // TOPUP; otherwise passing true forces the filtered-cards prompt.
                    boolean hasAddedCard = bankCard != null && depositsViewModel.isOperationAllowed(bankCard, co.dalvevel.izmb.model.Operation.TOPUP);

                    if (hasAddedCard) {
                        depositsAdapter.add(bankCard);
                        btnAddCard.setVisibility(View.GONE);
                        sourceAccountsLayout.setVisibility(View.VISIBLE);

                    } else {
                        showAddCardPromptIfNeeded(true);
                    }
                }
                break;
            case PICK_CONTACT_REQUEST:
                if (data != null) {
                    // Only a non-null mobile extra replaces the text, and that change also runs
                    // operator detection through the text watcher.
                    if (data.getStringExtra("contacts.mobile") != null) {

                        String mobile = data.getStringExtra("contacts.mobile");
                        recipientMobile.setText(mobile);

                    }
                }
                break;
            // The three picker results feed live values whose observers update the fields and
            // clear the choices that depend on them.
            case PACKAGE_SIM_REQUEST:
                if (resultCode == RESULT_OK)
                    viewModel.selectedSimType.setValue((InternetPackageType) data.getSerializableExtra("Result"));
                break;
            case PACKAGE_DURATION_REQUEST:
                if (resultCode == RESULT_OK)
                    viewModel.selectedDuration.setValue((DurationType) data.getSerializableExtra("Result"));
                break;
            case PAYMENT_MOBILE_REQUEST:
                if (resultCode == RESULT_OK)
                    viewModel.selectedPackage.setValue((InternetPackage) data.getSerializableExtra("Result"));
                break;
            case VERIFICATION_REQUEST:
                if (resultCode == RESULT_OK) {
                    // Verification returns the card id along with the expiry, CVV2 and password;
                    // the PAN is taken from the card the view model finds for that id.
                    long cardId = data.getLongExtra("CardId", 0);
                    BankCard selectedCard = viewModel.getCard(cardId);
                    submitPurchase(
                            recipientMobile.getText().toString(),
                            selectedCard.getPan(),
                            data.getStringExtra("ExpirationDate"),
                            data.getStringExtra("CVV2"),
                            data.getStringExtra("InternetPassword"));
                }
                break;
        }
    }

    @OnClick(R.id.btnAddCard)
    public void onAddCardBtnClick() {
        // The dialog offers two routes, bank login or adding a card, and each starts its screen
        // with its own request code.
        AddCardDialog.newInstance(() -> openBankLogin(), () -> openAddCardScreen())
                .show(getFragmentManager(), null);
    }

    @OnClick(R.id.purchase)
    public void onPurchaseClick() {
        // The mobile number is checked on every tap, before either the fetch path or the purchase
        // path.
        if (!viewModel.isValidMobile(recipientMobile.getText().toString())) {
            new CustomToast(this, getString(2131952208)).show();
            return;
        }

        // The first tap loads the packages, later taps start the purchase
        if (packageInfo.getVisibility() == View.GONE)
            fetchPackages();
        else {
            // Spinner reports -1 when nothing is selected, and the resulting null deposit makes
            // startPurchaseWithCard show a toast and stop.
            Deposit selectedDeposit = depositsSpinner.getSelectedItemPosition() == -1 ? null : depositsAdapter.getItem(depositsSpinner.getSelectedItemPosition());
            startPurchaseWithCard(
                    selectedDeposit);
        }
    }

    @OnClick(R.id.recipientList)
    public void onRecipientListClick() {
        pickRecipientContact();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The contacts screen opens only when this request was granted; a denial leaves the screen
        // unchanged.
        if (requestCode == CONTACTS_PERMISSION_REQUEST && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            Intent intent = new Intent(this, ContactsActivity.class);
            intent.putExtra("contacts.activityExtra", getClass().getSimpleName());
            startActivityForResult(intent, PICK_CONTACT_REQUEST);
        }
    }

    @Override
    public AndroidInjector<Fragment> supportFragmentInjector() {
        return fragmentInjector;
    }

    @OnClick(R.id.period)
    public void selectDuration() {
        Intent intent = new Intent(this, SelectPackageOptionsActivity.class);
        // A duration can be picked only after a SIM type; otherwise a toast is shown and no picker
        // opens.
        if (viewModel.selectedSimType.getValue() != null)
            startActivityForResult(intent
                            .putExtra("Option", "PeriodOption")
                            .putExtra("Data", viewModel.packageData.getValue()),
                    PACKAGE_DURATION_REQUEST);
        else new CustomToast(this, getString(2131952930)).show();

    }

    @OnClick(R.id.packageType)
    public void selectPackage() {
        Intent intent = new Intent(this, SelectPackageOptionsActivity.class);
        // A package can be picked only after a duration, and the chosen SIM type and duration are
        // sent as filters for the picker.
        if (viewModel.selectedDuration.getValue() != null)
            startActivityForResult(intent
                            .putExtra("Option", "PackageOption")
                            .putExtra("Data", viewModel.packageData.getValue())
                            .putExtra("FilterType", viewModel.selectedSimType.getValue())
                            .putExtra("FilterDuration", viewModel.selectedDuration.getValue())

                    , PAYMENT_MOBILE_REQUEST);
        else new CustomToast(this, getString(2131952926)).show();


    }

    @OnClick(R.id.simType)
    public void selectSimType() {
        // The SIM type picker has no precondition and receives whatever package data the view
        // model currently holds.
        startActivityForResult(new Intent(this, SelectPackageOptionsActivity.class)
                        .putExtra("Option", "SimOption")
                        .putExtra("Data", viewModel.packageData.getValue())
                , PACKAGE_SIM_REQUEST);
    }

    private void openBankLogin() {
        startActivityForResult(new Intent(this, BankLoginActivity.class), BANK_LOGIN_REQUEST);
    }

    private void openAddCardScreen() {
        startActivityForResult(new Intent(this, AddCardActivity.class), ADD_CARD_REQUEST);
    }

    /**
     * Checks for a deposit, then for fetched data and a chosen package, and then opens
     * CardInfoActivity; its result returns under VERIFICATION_REQUEST, where submitPurchase is
     * called.
     */
    private void startPurchaseWithCard(Deposit deposit) {
        if (deposit == null) {
            new CustomToast(this, getString(2131952176)).show();
            return;
        }

        if (viewModel.packageData.getValue() == null || viewModel.selectedPackage.getValue() == null) {
            new CustomToast(this, getString(2131952927)).show();
            return;
        }

        startActivityForResult(
                new Intent(this, CardInfoActivity.class)
                        .putExtra("CardId", deposit.getDepositId())
                        .putExtra("OtpDescription", getOtpDescription())
                        .putExtra("ToolbarTitle", getString(2131952811))
                        .putExtra("PassActionType", CardOTPPasswordType.INTERNET.name())
                        .putExtra("Amount", getPackagePrice(viewModel.selectedPackage.getValue())), VERIFICATION_REQUEST);
    }

    private Long getPackagePrice(InternetPackage data) {
        return data.getPrice();
    }

    private void showValidCards() {
        ValidCardsDialog.newInstance(Operation.TOPUP).show(getSupportFragmentManager(), null);
    }

    /**
     * Returns early when the response carries no data. Storing the package data fires
     * clearSelections and resets every choice. Revealing the panel makes the next purchase tap
     * take the purchase path.
     */
    private void onPackagesLoaded(LiveResponse<FetchPackagesResponse> liveResponse, LiveResponse<FetchPackagesResponse> response) {
        if (response.getData() == null)
            return;

        viewModel.packageData.setValue(response.getData().getInternetPackageData());
        packageInfo.setVisibility(View.VISIBLE);
        // Passes the negation of isSuccessful, so a successful response disables and dims the
        // mobile field, slider and contact button, and the number and operator can no longer
        // change under the fetched packages.
        setFormEnabled(!response.isSuccessful());
        purchase.setText(getString(2131952399));
    }

    /**
     * Clears the adapter, then refills it, so repeated deliveries do not stack entries.
     */
    private void onDepositsLoaded(List<Deposit> cards) {
        depositsAdapter.clear();
        if (cards != null) {
            hasDeposits = !cards.isEmpty();
            depositsViewModel.applyDepositOperation(cards, Operation.TOPUP);
            depositsAdapter.addAll(cards);
            String source = getIntent().getStringExtra("source");
            // Preselects the deposit whose number equals the intent's source extra.
            depositsSpinner.setSelection(
                    cards.indexOf(ListUtils.findFirst(cards, (deposit -> deposit.getDepositNumber().equals(source)))));
            // initialLoad lets the automatic prompt run only once; passing false means it shows
            // only when hasDeposits is set and the adapter is empty.
            if (initialLoad) {
                showAddCardPromptIfNeeded(false);
                initialLoad = false;
            }
        }
        // With an empty adapter, the add-card button replaces the spinner area, and the reverse
        // happens otherwise.
        if (depositsAdapter.isEmpty()) {
            btnAddCard.setVisibility(View.VISIBLE);
            sourceAccountsLayout.setVisibility(View.GONE);
        } else {
            btnAddCard.setVisibility(View.GONE);
            sourceAccountsLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Handles a list the same way as onDepositsLoaded. initViews observes this method and
     * loadDeposits observes the other, and both share initialLoad, so only the first delivery that
     * carries a list can trigger the prompt.
     */
    private void onDepositsReloaded(List<Deposit> cards) {
        depositsAdapter.clear();
        if (cards != null) {
            hasDeposits = !cards.isEmpty();
            depositsViewModel.applyDepositOperation(cards, Operation.TOPUP);
            depositsAdapter.addAll(cards);
            String source = getIntent().getStringExtra("source");
            depositsSpinner.setSelection(
                    cards.indexOf(ListUtils.findFirst(cards, (deposit -> deposit.getDepositNumber().equals(source)))));
            if (initialLoad) {
                showAddCardPromptIfNeeded(false);
                initialLoad = false;
            }
        }
        if (depositsAdapter.isEmpty()) {
            btnAddCard.setVisibility(View.VISIBLE);
            sourceAccountsLayout.setVisibility(View.GONE);
        } else {
            btnAddCard.setVisibility(View.GONE);
            sourceAccountsLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Resets all three choices whenever the package data changes; each reset reaches its own
     * observer, which blanks the matching field.
     */
    private void clearSelections(InternetPackageData data) {
        viewModel.selectedDuration.setValue(null);
        viewModel.selectedSimType.setValue(null);
        viewModel.selectedPackage.setValue(null);
    }

    /**
     * A null SIM type shows empty text. Clearing the duration and package fires their observers,
     * which blank those fields in turn.
     */
    private void onPackageTypeSelected(InternetPackageType data) {
        simType.setText(data != null ? data.getPersianTitle() : "");
        viewModel.selectedDuration.setValue(null);
        viewModel.selectedPackage.setValue(null);
    }

    private void onPeriodSelected(DurationType data) {
        viewModel.selectedPackage.setValue(null);
        period.setText(data != null ? data.getPersianTitle() : "");
    }

    private void onPackageSelected(InternetPackage data) {
        packageType.setText(data != null ? data.getDescription() : "");
    }

    /**
     * If READ_CONTACTS is missing, it is requested and onRequestPermissionsResult opens the
     * contacts screen once granted; otherwise the screen opens directly.
     */
    private void pickRecipientContact() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.READ_CONTACTS},
                    CONTACTS_PERMISSION_REQUEST);
        } else {
            Intent intent = new Intent(this, ContactsActivity.class);
            intent.putExtra("contacts.activityExtra", TopupActivity.class.getSimpleName());
            startActivityForResult(intent, PICK_CONTACT_REQUEST);
        }
    }

    /**
     * The four observers form the reset chain: data clears all choices, SIM type clears duration
     * and package, and duration clears package.
     */
    private void observeSelections() {
        viewModel.packageData.observe(this, this::clearSelections);
        viewModel.selectedSimType.observe(this, this::onPackageTypeSelected);
        viewModel.selectedDuration.observe(this, this::onPeriodSelected);
        viewModel.selectedPackage.observe(this, this::onPackageSelected);
    }

    private void submitPurchase(String mobile, String number, String expiration, String cvv2, String internetPass) {
        // The dialog is shown first, so the failure branch below finishes the activity with it
        // still showing.
        progressDialog.show();

        // If the choice or data was lost before verification returned, a toast is shown and the
        // activity closes instead of purchasing.
        if (viewModel.selectedPackage.getValue() == null || viewModel.packageData.getValue() == null) {
            new CustomToast(this, "خطا").show();
            finish();
            return;
        }

        // The price, package id and request id come from the fetched data, the operator comes from
        // the slider as a string, and the response goes to onPurchaseResponse.
        viewModel.purchase(cvv2, expiration,
                number,
                internetPass,
                viewModel.selectedPackage.getValue().getPrice(),
                getOperatorType().toString(),
                viewModel.selectedPackage.getValue().getId(),
                mobile,
                viewModel.packageData.getValue().getRequestId()).observe(this, this::onPurchaseResponse);
    }

    private String getOtpDescription() {
        // Masks the recipient number with '*' before putting it into the formatted OTP text.
        return getString(2131952790, TextUtils2.maskPhoneNumber(recipientMobile.getText().toString(), '*'));
    }

    private void fetchPackages() {
        progressDialog.show();
        // The operator is read from the slider at the moment of the tap.
        viewModel.fetchPackages(getOperatorType(), recipientMobile.getText().toString())
                .observe(this, (this::onFetchPackagesResult));
    }

    private void onPackagesFailed(LiveResponse<FetchPackagesResponse> liveResponse, LiveResponse<FetchPackagesResponse> response) {
        new CustomToast(this, response.getMessage()).show();
    }

    private void onFetchPackagesResult(LiveResponse<FetchPackagesResponse> response) {
        // In-progress updates are ignored so the progress dialog stays up; any other status
        // dismisses it and is routed by the response handler to the loaded or failed callback.
        if (response == null || response.getLiveStatus() == LiveResponseStatus.IN_PROGRESS)
            return;
        progressDialog.dismiss();
        responseHandler.handleResponseWithFallback(this,
                (liveResponse -> onPackagesLoaded(liveResponse, response)),
                (liveResponse -> onPackagesFailed(liveResponse, response)),
                response);
    }

    /**
     * Does nothing without data. Otherwise putReceiptData fills the receipt intent, and finishing
     * removes this screen from the back stack.
     */
    private void onPurchaseSuccess(PurchasePackageResponse data, LiveResponse response, LiveResponse<PurchasePackageResponse> result) {
        if (data == null) return;
        Intent intent = new Intent(this, InternetPackageReceiptActivity.class);
        viewModel.putReceiptData(intent, response);
        startActivity(intent);
        finish();
    }

    private void onPurchaseResponse(LiveResponse<PurchasePackageResponse> response) {
        if (response == null) return;
        // Every status except in-progress dismisses the dialog before the handler decides whether
        // onPurchaseSuccess runs.
        if (response.getLiveStatus() != LiveResponseStatus.IN_PROGRESS)
            progressDialog.dismiss();
        PurchasePackageResponse data = response.getData();
        responseHandler.handleResponse(this,
                (result -> onPurchaseSuccess(data, response, result)),
                response);
    }

    private void setFormEnabled(boolean b) {
        recipientMobile.setEnabled(b);
        operatorSlider.setEnabled(b);
        recipientList.setEnabled(b);

        // An alpha of 1 means enabled and 0.5 means disabled, so the locked controls look dimmed.
        float alpha = b ? 1f : .5f;

        operatorSlider.setAlpha(alpha);
        recipientList.setAlpha(alpha);
        recipientMobile.setAlpha(alpha);
    }

    private OperatorType getOperatorType() {
        // Maps the slider position to an operator through OperatorType.getType.
        return OperatorType.getType(operatorSlider.getPosition());
    }

    private void showAddCardPromptIfNeeded(boolean isOperationCanceled) {
        // The prompt appears when the caller forces it after a rejected card, or when deposits
        // existed but the adapter ended up empty.
        if (isOperationCanceled || (hasDeposits && depositsAdapter.isEmpty())) {
            FilteredCardsAlertDialog.newInstance(this::showValidCards).show(getSupportFragmentManager(), null);
        }
    }

    private void loadDeposits() {
        depositsViewModel.loadDeposits(false, true, true)
                .observe(this, (this::onDepositsLoaded));
    }

    private void initViews() {
        // This second load delivers to onDepositsReloaded, alongside the one from loadDeposits.
        depositsViewModel.loadDeposits(false, true, true)
                .observe(this, (this::onDepositsReloaded));

        progressDialog = ViewUtils.createProgressDialog(this, false, getString(2131952837));
        depositsAdapter = new DepositsAdapter(this);
        depositsSpinner.setAdapter(depositsAdapter);

        // Sets three labels, one for each slider position.
        operatorSlider.setLabels(getString(2131952747), getString(2131952746), getString(2131952748));
        recipientMobile.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each edit asks detectOperator for a position, passing the current one, and moves
                // the slider to the result.
                operatorSlider.setPosition(viewModel.detectOperator(s.toString(), operatorSlider.getPosition()));
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // The three picker fields act as buttons through their click handlers, so long-click is
        // turned off for them.
        period.setLongClickable(false);
        simType.setLongClickable(false);
        packageType.setLongClickable(false);
        validCards.setOnClickListener(this::onValidCardsClick);
    }

    private void onValidCardsClick(View v) {
        ValidCardsDialog.newInstance(Operation.TOPUP).show(getSupportFragmentManager(), null);
    }

    /**
     * onActivityResult switches on these request codes, so they must stay distinct.
     */
    private static final int VERIFICATION_REQUEST = 1008;
    private static final int ADD_CARD_REQUEST = 1002;
    private static final int BANK_LOGIN_REQUEST = 1001;
    private static final int PICK_CONTACT_REQUEST = 1003;
    private static final int CONTACTS_PERMISSION_REQUEST = 1004;
    private static final int PACKAGE_SIM_REQUEST = 1005;
    private static final int PAYMENT_MOBILE_REQUEST = 1006;
    private static final int PACKAGE_DURATION_REQUEST = 1007;
    /**
     * Set to false after the first deposit delivery that carries a list, so the automatic add-card
     * prompt does not repeat.
     */
    private boolean initialLoad = true;
}
