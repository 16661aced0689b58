/*
 * Collects a financial assessment request and submits it through OtcRepository. The request holds
 * English names, passport, phone, email, branch, currency, period, the showExp switch and the
 * selected deposits. onCreate binds the views, starts loading deposit numbers for DepositsDialog,
 * and chains prepareRequest into getCurrencies to fill the currency picker. The branch arrives via
 * onActivityResult, the deposits via onDepositsSelected, and the currency and period via
 * ItemSelectorDialog callbacks. onRequestClick validates the form, then prepareRequest runs again,
 * and its success triggers submitFinancialAssessment; that success finishes the activity with
 * RESULT_OK.
 */
package co.dalvevel.izmb.ui.otc.assessment;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.api.model.otc.CurrenciesResponse;
import co.dalvevel.izmb.api.model.otc.Currency;
import co.dalvevel.izmb.api.model.otc.Period;
import co.dalvevel.izmb.model.Deposit;
import co.dalvevel.izmb.model.LiveResponse;
import co.dalvevel.izmb.model.LiveResponseStatus;
import co.dalvevel.izmb.ui.common.BaseActivity;
import co.dalvevel.izmb.ui.otc.BranchListActivity;
import co.dalvevel.izmb.ui.otc.ItemSelectorDialog;
import co.dalvevel.izmb.ui.otc.assessment.deposits.SelectedDepositAdapter;
import co.dalvevel.izmb.widget.CustomToast;

import app.helpers.ResponseHandler;
import app.helpers.TextUtils2;
import app.helpers.ViewUtils;
import app.deposits.DepositsViewModel;

import androidx.appcompat.content.res.AppCompatResources;

import app.repository.OtcRepository;
import java.util.ArrayList;
import java.util.List;
import dagger.android.AndroidInjector;
import dagger.android.support.HasSupportFragmentInjector;

public class RequestFinancialAssessmentActivity extends BaseActivity implements HasSupportFragmentInjector, DepositsDialog.OnDepositsSelectedListener {

    /**
     * repository, depositsViewModel and responseHandler are assigned by
     * RequestFinancialAssessmentActivityInjector, which is why they are package-private.
     */
    OtcRepository repository;

    DepositsViewModel depositsViewModel;

    ResponseHandler responseHandler;

    /**
     * RequestFinancialAssessmentActivity_ViewBinding assigns each of these eight fields from its
     * own matching view id.
     */
    @BindView(R.id.etEmail)
    EditText etFirstNameEn, etLastNameEn, etPassportNumber, etBranch, etCurrency, etPeriod, etPhone, etEmail;

    @BindView(R.id.btnDeposits)
    Button btnDeposits;

    @BindView(R.id.showExp)
    SwitchCompat showExp;

    @BindView(R.id.list)
    RecyclerView depositsList;

    private ProgressDialog progressDialog;
    /**
     * Filled by onCurrenciesLoaded; the currency picker lists it and onCurrencySelected searches
     * it.
     */
    private List<Currency> currencies = new ArrayList<>();
    private Currency currency;
    private Period period;
    /**
     * branchId and branchName are set only from the BranchListActivity result.
     */
    private String branchId;
    private String branchName;
    private SelectedDepositAdapter depositsAdapter;

    /**
     * Holds every deposit number loaded by the view model, which is what DepositsDialog offers;
     * depositsAdapter holds the user's selection instead.
     */
    private List<String> depositNumbers = new ArrayList<>();

    private void observeDeposits() {
        // Observed with this activity as lifecycle owner; each emission goes to onDepositsLoaded.
        depositsViewModel
                .loadDeposits(true, false, true)
                .observe(this, this::onDepositsLoaded);
    }

    /**
     * The progress dialog shown here is dismissed in onCurrencyStatusChanged, shown again in
     * loadCurrenciesList and dismissed in onCurrenciesStatusChanged after getCurrencies finishes.
     */
    private void loadCurrencies() {
        progressDialog.show();
        repository
                .prepareRequest()
                .observe(this, this::onCurrencyStatusChanged);
    }

    private void setupViews() {
        etBranch.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, AppCompatResources.getDrawable(this, R.drawable.ic_round_subscript), null);
        etCurrency.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, AppCompatResources.getDrawable(this, R.drawable.ic_round_subscript), null);
        etPeriod.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, AppCompatResources.getDrawable(this, R.drawable.ic_round_subscript), null);

        // The progress dialog is created here, so setupViews must run before loadCurrencies or any
        // other step that shows it.
        progressDialog = ViewUtils.createProgressDialog(this, false, getString(R.string.loading));

        btnDeposits.setOnClickListener(this::showDepositsDialog);
        depositsAdapter = new SelectedDepositAdapter(this);
        depositsList.setLayoutManager(new LinearLayoutManager(this));
        depositsList.addItemDecoration(new DividerItemDecoration(this, RecyclerView.VERTICAL));
        depositsList.setAdapter(depositsAdapter);

        etBranch.setOnClickListener(this::openBranchList);
        etCurrency.setOnClickListener(this::showCurrencyPicker);
        etPeriod.setOnClickListener(this::showPeriodPicker);
    }

    private boolean isValidEmail(String email) {
        // matcher(...).matches() requires the whole string to fit the email pattern, not just a
        // part of it.
        return !TextUtils.isEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    private boolean isValidPhone(String phoneNumber) {
        // A value of exactly 11 characters beginning with 090, 091, 092, 093 or 099 passes; 10
        // characters, or a 098 prefix, fails.
        return !TextUtils.isEmpty(phoneNumber)
                && phoneNumber.length() == 11
                && (phoneNumber.startsWith("090")
                || phoneNumber.startsWith("091")
                || phoneNumber.startsWith("092")
                || phoneNumber.startsWith("093")
                || phoneNumber.startsWith("099"));
    }

    /**
     * The raw List from the view model is cast to List<Deposit>; null emissions are skipped and
     * each emission appends its numbers.
     */
    private void onDepositsLoaded(List deposits) {
        if (deposits != null)
            for (Deposit deposit : (List<Deposit>) deposits) {
                depositNumbers.add(deposit.getDepositNumber());
            }
    }

    private void onCurrencyStatusChanged(LiveResponse liveResponse) {
        // IN_PROGRESS updates are ignored. Any other status ends the wait and lets responseHandler
        // decide, with loadCurrenciesList as the success callback.
        if (liveResponse.getLiveStatus() != LiveResponseStatus.IN_PROGRESS) {
            progressDialog.dismiss();
            responseHandler.handleResponse(this, this::loadCurrenciesList, liveResponse);
        }
    }

    private void onCurrenciesLoaded(LiveResponse liveResponseCurrencies, LiveResponse data) {
        // The items are read from the observed liveResponse itself, whose data is cast to
        // CurrenciesResponse and appended to currencies.
        currencies.addAll(((CurrenciesResponse) liveResponseCurrencies.getData()).getItems());
    }

    private void onCurrenciesStatusChanged(LiveResponse liveResponse) {
        if (liveResponse.getLiveStatus() != LiveResponseStatus.IN_PROGRESS) {
            progressDialog.dismiss();
            responseHandler.handleResponse(this, data -> onCurrenciesLoaded(liveResponse, data), liveResponse);
        }
    }

    /**
     * Runs as the success callback of the prepareRequest response handled in
     * onCurrencyStatusChanged.
     */
    private void loadCurrenciesList(LiveResponse liveResponse) {
        progressDialog.show();
        repository
                .getCurrencies()
                .observe(this, this::onCurrenciesStatusChanged);
    }

    private void showDepositsDialog(View view) {
        // The dialog's choice comes back through onDepositsSelected, which this activity
        // implements.
        DepositsDialog.newInstance(depositNumbers)
                .show(getSupportFragmentManager(), null);
    }

    private void openBranchList(View view) {
        // Request code 1001 must match the check in onActivityResult.
        startActivityForResult(
                new Intent(RequestFinancialAssessmentActivity.this, BranchListActivity.class),
                1001
        );
    }

    private void onCurrencySelected(int index, String value) {
        // The currency is found by its displayed nameFa rather than by index, and the first match
        // wins.
        for (Currency item : currencies) {
            if (item.getNameFa().equals(value)) {
                currency = item;
                break;
            }
        }
        etCurrency.setText(currency.getNameFa());
    }

    private void showCurrencyPicker(View view) {
        List<String> list = new ArrayList<>();
        for (Currency value : currencies)
            list.add(value.getNameFa());
        ItemSelectorDialog
                .newInstance(this::onCurrencySelected, list)
                .show(getSupportFragmentManager(), null);
    }

    private void onPeriodSelected(int index, String value) {
        // The index goes to Period.getType, so the order built in showPeriodPicker (FROM_OPENING
        // at 0, ONE_MONTH at 1, THREE_MONTH at 2) decides the chosen period.
        period = Period.getType(index);
        etPeriod.setText(period.getName());
    }

    private void showPeriodPicker(View view) {
        List<String> list = new ArrayList<>();
        list.add(0, Period.FROM_OPENING.getName());
        list.add(1, Period.ONE_MONTH.getName());
        list.add(2, Period.THREE_MONTH.getName());

        ItemSelectorDialog
                .newInstance(this::onPeriodSelected, list)
                .show(getSupportFragmentManager(), null);
    }

    private void onRequestSucceeded(LiveResponse data) {
        // RESULT_OK tells the calling screen that the request went through.
        setResult(RESULT_OK);
        finish();
    }

    private void onRequestStatusChanged(LiveResponse liveResponse) {
        if (liveResponse.getLiveStatus() != LiveResponseStatus.IN_PROGRESS) {
            progressDialog.dismiss();
            // On success, onRequestSucceeded closes the activity; other outcomes are left to
            // responseHandler.
            responseHandler.handleResponse(this, this::onRequestSucceeded, liveResponse);
        }
    }

    private void sendRequest(
            String firstNameEn,
            String lastNameEn,
            String passportNumber,
            String phoneNumber,
            String email,
            LiveResponse liveResponse
    ) {
        progressDialog.show();
        // Currency, period, branchId, the switch and depositsAdapter's selection are read now, at
        // send time. The text values were captured when the request button was tapped.
        repository
                .submitFinancialAssessment(
                        firstNameEn,
                        lastNameEn,
                        passportNumber,
                        String.valueOf(branchId),
                        currency,
                        period,
                        phoneNumber,
                        email,
                        showExp.isChecked(),
                        depositsAdapter.getDeposits()
                )
                .observe(this, this::onRequestStatusChanged);
    }

    private void onSubmitStatusChanged(
            String firstNameEn,
            String lastNameEn,
            String passportNumber,
            String phoneNumber,
            String email,
            LiveResponse liveResponse
    ) {
        // A finished prepareRequest ends the first wait. On success the handler calls sendRequest
        // with the form values captured by submitRequest.
        if (liveResponse.getLiveStatus() != LiveResponseStatus.IN_PROGRESS) {
            progressDialog.dismiss();
            responseHandler
                    .handleResponse(
                            this,
                            response -> sendRequest(
                                    firstNameEn,
                                    lastNameEn,
                                    passportNumber,
                                    phoneNumber,
                                    email,
                                    response
                            ),
                            liveResponse
                    );
        }
    }

    /**
     * Every submission calls prepare() again before requestAssessment. The progress shown here is
     * dismissed in onSubmitStatusChanged; sendRequest shows it again until onRequestStatusChanged.
     */
    private void submitRequest(String firstNameEn, String lastNameEn, String passportNumber, String phoneNumber, String email) {
        progressDialog.show();
        // The lambda captures the five field values, so they reach sendRequest unchanged across
        // the asynchronous prepare step.
        repository
                .prepareRequest()
                .observe(this, liveResponse -> onSubmitStatusChanged(
                        firstNameEn,
                        lastNameEn,
                        passportNumber,
                        phoneNumber,
                        email,
                        liveResponse
                ));
    }

    @Override
    public void onDepositsSelected(List<String> deposits) {
        // Clearing first makes each accepted selection replace the previous one rather than add to
        // it.
        depositsAdapter.clearDeposits();
        depositsAdapter.addDeposits(deposits);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Other request codes and cancelled results fall through and leave the branch unchanged.
        if (requestCode == 1001 && resultCode == RESULT_OK) {
            branchId = data.getStringExtra("BranchId");
            branchName = data.getStringExtra("BranchName");
            // Shows the id and name joined by " | ", for example branchId 12 and name Central give
            // "12 | Central"; branchName passes through TextUtils2.valueOrDefault with "" as the
            // default.
            etBranch.setText(String.format("%s | %s", branchId, TextUtils2.valueOrDefault(branchName, "")));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The order is layout, then binding, then setupViews, because the later steps use the
        // bound views and the progress dialog that setupViews creates.
        setContentView(R.layout.activity_request_financial_assessment);
        ButterKnife.bind(this);
        setupViews();
        observeDeposits();
        loadCurrencies();
    }

    @Override
    public AndroidInjector<Fragment> supportFragmentInjector() {
        return null;
    }

    @OnClick(R.id.request)
    protected void onRequestClick(View view) {
        // The text values are read once here and passed along, so edits made while the request
        // runs do not reach it.
        String firstNameEn = etFirstNameEn.getText().toString(),
                lastNameEn = etLastNameEn.getText().toString(),
                passportNumber = etPassportNumber.getText().toString(),
                phoneNumber = etPhone.getText().toString(),
                email = etEmail.getText().toString();

        // Currency, branch and period are checked through the text their pickers wrote, and at
        // least one deposit must be selected in depositsAdapter.
        if (firstNameEn.isEmpty() ||
                lastNameEn.isEmpty() ||
                passportNumber.isEmpty() ||
                phoneNumber.isEmpty() ||
                email.isEmpty() ||
                etCurrency.getText().toString().isEmpty() ||
                etBranch.getText().toString().isEmpty() ||
                etPeriod.getText().toString().isEmpty() ||
                depositsAdapter.getItemCount() == 0) {
            new CustomToast(RequestFinancialAssessmentActivity.this, getString(R.string.fillAllFields));
            return;
        }

        // The checks run in this order and stop at the first failure, so each tap shows at most
        // one toast.
        if (!isValidPhone(phoneNumber)) {
            new CustomToast(RequestFinancialAssessmentActivity.this, getString(R.string.invalidPhoneNumber));
            return;
        }

        if (!isValidEmail(email)) {
            new CustomToast(RequestFinancialAssessmentActivity.this, getString(R.string.invalidEmailAddress));
            return;
        }

        // Only a form that passed every check reaches submitRequest.
        submitRequest(
                firstNameEn,
                lastNameEn,
                passportNumber,
                phoneNumber,
                email
        );
    }
}
