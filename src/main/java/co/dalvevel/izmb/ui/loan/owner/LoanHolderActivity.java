/*
 * Shows the loan holder confirmation screen. It reads the loan number, source account and amount
 * from the launching intent, shows them, then asks LoanHolderViewModel for the holder of that loan
 * number. The activity observes the returned LiveData itself, so onChanged handles every emission:
 * it skips in-progress ones, closes the progress dialog, and routes the response to showLoanHolder
 * or to an error dialog that closes the screen. Confirming returns RESULT_OK to the caller with
 * the incoming extras copied back.
 */
package co.dalvevel.izmb.ui.loan.owner;

import dagger.android.support.HasSupportFragmentInjector;
import dagger.android.AndroidInjector;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.api.model.loan.FetchLoanHolderResponse;
import co.dalvevel.izmb.model.LiveResponse;
import co.dalvevel.izmb.ui.common.BaseActivity;
import co.dalvevel.izmb.widget.ErrorDialog;

import app.helpers.ResponseHandler;
import app.helpers.ViewUtils;

import loanholder.LoanHolderViewModel;

import java.text.DecimalFormat;

public class LoanHolderActivity extends BaseActivity implements HasSupportFragmentInjector, Observer<LiveResponse<FetchLoanHolderResponse>> {

    @BindView(R.id.tv_source)
    TextView tvSource;
    @BindView(R.id.tv_destination)
    TextView tvDestination;
    @BindView(R.id.tv_holder)
    TextView tvHolder;
    @BindView(R.id.tv_amount)
    TextView tvAmount;
    /**
     * Assigned through LoanHolderInjector; it must be set before onCreate builds the view model.
     */
    protected ViewModelProvider.Factory viewModelFactory;
    protected ResponseHandler responseHandler;
    private LoanHolderViewModel viewModel;
    private ProgressDialog progressDialog;

    /**
     * Relies on bindLoanDetails having created progressDialog. The activity is both the lifecycle
     * owner and the observer, so results arrive in onChanged, which dismisses the dialog.
     */
    private void fetchLoanHolder() {
        progressDialog.show();
        String number = getIntent().getStringExtra("LoanNumber");
        viewModel.getLoanHolder(number).observe(this, this);
    }

    /**
     * Creates the progress dialog, so it must run before fetchLoanHolder. The destination first
     * shows the raw loan number and is replaced by the fetched destination on success.
     */
    private void bindLoanDetails() {
        progressDialog = ViewUtils.createProgressDialog(this, false, getString(R.string.loadingPleaseWait));
        String loanNum = getIntent().getStringExtra("LoanNumber");
        tvDestination.setText(loanNum);
        String source = getIntent().getStringExtra("Source");
        tvSource.setText(source);
        String strAmount = getIntent().getStringExtra("Amount");
        if (strAmount != null) {
            // The amount extra must be a plain digit string; anything else makes parseLong throw.
            long amount = Long.parseLong(strAmount);
            // Groups digits in threes with the default locale's separator, e.g. 1500000 becomes
            // "1,500,000" followed by the toman label.
            DecimalFormat formatter = new DecimalFormat("###,###");
            String amountLbl = String.format("%s %s", formatter.format(amount), getString(R.string.toman));
            tvAmount.setText(amountLbl);
        }
    }

    /**
     * Used as the success callback, so getData is expected to be present here.
     */
    private void showLoanHolder(LiveResponse<FetchLoanHolderResponse> r) {
        tvDestination.setText(r.getData().getDestination());
        tvHolder.setText(r.getData().getFullName());
    }

    private void showError(LiveResponse<FetchLoanHolderResponse> r) {
        // The dialog's callback finishes the activity, so the caller gets no RESULT_OK after a
        // lookup failure.
        ErrorDialog.newInstanceWithCallback(r.getMessage(), LoanHolderActivity.this::finish).show(getSupportFragmentManager(), null);
    }

    private void returnResult() {
        Intent result = new Intent();
        // Copies every incoming extra (Source, Amount, LoanNumber) into the result intent.
        result.putExtras(getIntent());
        setResult(RESULT_OK, result);
        finish();
    }

    @Override
    public void onChanged(LiveResponse<FetchLoanHolderResponse> r) {
        // In-progress emissions are ignored so the dialog stays up until a final response arrives.
        if (r == null || r.isInProgress())
            return;
        progressDialog.dismiss();
        responseHandler.handleResponseWithFallback(this, this::showLoanHolder, this::showError, r);
    }

    @OnClick
    protected void onConfirm(View v) {
        returnResult();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_loan_holder);
        viewModel = new ViewModelProvider(this, viewModelFactory).get(LoanHolderViewModel.class);
        ButterKnife.bind(this);
        bindLoanDetails();
        fetchLoanHolder();
    }

    @Override
    public AndroidInjector<Fragment> supportFragmentInjector() {
        return null;
    }
}
