/*
 * Switches automatic loan payment on or off. The loan number and the current auto-pay account
 * arrive as intent extras, and a spinner is filled with deposits loaded by DepositsViewModel. The
 * two buttons call LoanAutoPayViewModel.submitAutoPayment, passing a deposit number to enable or
 * null to disable. The view model's loading state drives a progress dialog, and its result goes
 * through ResponseHandler to a success or an error dialog. Closing either dialog finishes the
 * activity with RESULT_OK or RESULT_CANCELED, so the launching screen can decide whether to
 * reload.
 */
package co.dalvevel.izmb.ui.loan.detail;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.api.model.loan.LoanAutoPaymentResponse;
import co.dalvevel.izmb.model.Deposit;
import co.dalvevel.izmb.ui.common.BaseActivity;
import co.dalvevel.izmb.ui.common.DepositsAdapter;
import co.dalvevel.izmb.ui.common.MyAlertDialog;
import co.dalvevel.izmb.widget.CustomSpinner;
import co.dalvevel.izmb.widget.CustomToast;

import app.deposits.DepositsViewModel;
import app.helpers.ResponseHandler;
import app.helpers.ViewUtils;
import app.loan.LoanAutoPayViewModel;

import dagger.android.DispatchingAndroidInjector;
import dagger.android.AndroidInjector;
import dagger.android.support.HasSupportFragmentInjector;

import java.util.List;

public class LoanAutoPayActivity extends BaseActivity implements HasSupportFragmentInjector {

    @BindView(R.id.loan_number)
    protected EditText loanNumber;
    @BindView(R.id.current_auto_account)
    protected EditText currentAutoAccount;
    @BindView(R.id.spinner_account)
    protected CustomSpinner spinnerAccount;
    @BindView(R.id.btn_enable_autopayment)
    protected TextView btnEnableAutoPayment;
    @BindView(R.id.btn_disable_autopayment)
    protected TextView btnDisableAutoPayment;

    protected DispatchingAndroidInjector<Fragment> fragmentInjector;

    protected ViewModelProvider.Factory viewModelFactory;

    ResponseHandler responseHandler;

    protected DepositsViewModel depositsViewModel;
    protected LoanAutoPayViewModel autoPayViewModel;
    protected ProgressDialog progressDialog;
    protected DepositsAdapter depositAdapter;

    private void initViews() {

        // Created here, before any observer is attached, because showProgress dereferences
        // progressDialog.
        progressDialog = ViewUtils.createProgressDialog(this, false, getString(2131952837));

        loanNumber.setText(getIntent().getStringExtra("loan"));
        currentAutoAccount.setText(getIntent().getStringExtra("account"));
        // The disable button is shown only when an account extra was passed in. A missing or empty
        // extra leaves the text empty, so the button is GONE.
        btnDisableAutoPayment.setVisibility(TextUtils.isEmpty(currentAutoAccount.getText().toString()) ? View.GONE : View.VISIBLE);

        depositAdapter = new DepositsAdapter(this);
        // The adapter starts empty, and updateAccounts fills it once deposits load.
        spinnerAccount.getSpinner().setAdapter(depositAdapter);
    }

    /**
     * The isShowing guard keeps repeated true values from showing the dialog again. A false value
     * dismisses the dialog whether or not it is showing.
     */
    private void showProgress(Boolean show) {
        if (show && !progressDialog.isShowing()) {
            ViewUtils.hideKeyboard(this, getCurrentFocus());
            progressDialog.show();
        } else if (!show) {
            progressDialog.dismiss();
        }
    }

    private void finishWithSuccess(MyAlertDialog alert) {
        alert.dismiss();
        // RESULT_OK is what LoanDetailActivity checks before reloading the loan detail.
        setResult(RESULT_OK);
        finish();
    }

    /**
     * response is not read. The dialog shows fixed resource text, and its button callback ends the
     * activity with success.
     */
    private void showSuccessDialog(LoanAutoPaymentResponse response) {
       MyAlertDialog.create(
                null,
                getString(2131952742),
               null,
                getString(2131951649),
                null,
                alert -> finishWithSuccess(alert)
        ).show(getSupportFragmentManager(), "autopay");
    }

    private void finishWithCancel(MyAlertDialog alert) {
        alert.dismiss();
        setResult(RESULT_CANCELED);
        finish();
    }

    private void showErrorDialog(LoanAutoPaymentResponse response) {

        // Missing fields fall back: a null message becomes a string resource and a null error
        // becomes "-1". The dialog then reads like "message (-1)".
        String message = response.getMessage() != null ? response.getMessage() : getString(2131952739);
        String errorCode = (response.getError() != null ? response.getError() : "-1");

        MyAlertDialog.create(
                null,
                String.format("%s (%s)", message, errorCode),
                null,
                getString(2131951649),
                null,
                alert -> finishWithCancel(alert)
        ).show(getSupportFragmentManager(), "autopay");
    }

    /**
     * ResponseHandler decides whether the response counts as success and calls one of the two
     * dialog methods.
     */
    private void handleAutoPayResponse(LoanAutoPaymentResponse response) {
        responseHandler.handleResponseWithFallback(
                this,
                this::showSuccessDialog,
                this::showErrorDialog,
                response);
    }

    /**
     * Clearing first makes each emission replace the spinner contents rather than add to them. A
     * null list leaves the spinner empty.
     */
    private void updateAccounts(List<Deposit> deposits) {
        depositAdapter.clear();
        if (deposits != null)
            depositAdapter.addAll(deposits);
    }

    /**
     * Submits only when a deposit is selected. With none selected, a CustomToast is created with a
     * message and nothing is sent.
     */
    @OnClick
    public void onApplyAutoPayClick(View view) {

        Deposit selectedDeposit = (Deposit) spinnerAccount.getSpinner().getSelectedItem();

        if(selectedDeposit == null) {
            new CustomToast(this,getString(2131952176));
            return;
        }

        autoPayViewModel.submitAutoPayment(loanNumber.getText().toString(), selectedDeposit.getDepositNumber());
    }

    @OnClick
    public void onDisableAutoPayClick(View view) {
        // Null as the account number is the request used to disable auto-payment. It is sent with
        // whatever loan number the field shows.
        autoPayViewModel.submitAutoPayment(loanNumber.getText().toString(), null);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131558484);
        ButterKnife.bind(this);

        // Both view models are scoped to this activity, so re-creation after a configuration
        // change gets the same instances.
        autoPayViewModel = new ViewModelProvider(this, viewModelFactory).get(LoanAutoPayViewModel.class);
        depositsViewModel = new ViewModelProvider(this, viewModelFactory).get(DepositsViewModel.class);

        // initViews must run before the observers are attached: the loading observer uses
        // progressDialog and the deposits observer uses depositAdapter, and both are created
        // there.
        initViews();
        autoPayViewModel.getLoadingState().observe(this, this::showProgress);
        autoPayViewModel.getAutoPaymentResult().observe(this, this::handleAutoPayResponse);
        depositsViewModel.loadDeposits(true, false, true).observe(this, this::updateAccounts);
    }


    @Override
    public AndroidInjector<Fragment> supportFragmentInjector() {
        return fragmentInjector;
    }
}
