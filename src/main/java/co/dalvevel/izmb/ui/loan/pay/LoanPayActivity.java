/*
 * Runs the loan payment flow. The user picks a source deposit and enters an amount and loan
 * number. A pay click validates them and opens LoanHolderActivity (request 1006). Once the holder
 * is confirmed, the selected deposit's type picks either a transfer password screen (1004) or a
 * card OTP screen (1005), and that screen's result is passed to PayLoanViewModel. The view model's
 * loading LiveData drives the progress dialog, and its pay result leads to ReceiptActivity. Each
 * step rereads the spinner and text fields, so later steps use whatever those widgets hold at that
 * moment.
 */
package co.dalvevel.izmb.ui.loan.pay;

import dagger.android.support.HasSupportFragmentInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.AndroidInjector;

import android.app.ProgressDialog;
import android.content.Intent;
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
import co.dalvevel.izmb.api.model.cardotp.CardOTPPasswordType;
import co.dalvevel.izmb.api.model.loan.PayLoanResponse;
import co.dalvevel.izmb.api.model.ticket.TicketType;
import co.dalvevel.izmb.api.model.transfer.TransferType;
import co.dalvevel.izmb.model.Deposit;
import co.dalvevel.izmb.ui.common.BaseActivity;
import co.dalvevel.izmb.ui.common.DepositsAdapter;
import co.dalvevel.izmb.ui.loan.owner.LoanHolderActivity;
import co.dalvevel.izmb.ui.transfer.ReceiptActivity;
import co.dalvevel.izmb.ui.transfer.card.CardInfoActivity;
import co.dalvevel.izmb.ui.transfer.deposit.TransferPasswordActivity;
import co.dalvevel.izmb.widget.CustomSpinner;
import co.dalvevel.izmb.widget.MyFormattedEditText;
import co.dalvevel.izmb.widget.CustomToast;

import app.helpers.AmountInWords;
import app.helpers.ListUtils;
import app.helpers.ResponseHandler;
import app.helpers.ViewUtils;

import app.deposits.DepositsViewModel;

import loanpay.PayLoanViewModel;

import responses.ResponseDate;
import java.util.List;

public class LoanPayActivity extends BaseActivity implements HasSupportFragmentInjector {
    @BindView(R.id.send_button)
    protected TextView btnPay;
    /**
     * Injected by LoanPayInjector; initViews hands it to the amount field to drive tomanText.
     */
    AmountInWords amountFormatter;
    @BindView(R.id.edittext_amount)
    protected MyFormattedEditText loanAmount;
    @BindView(R.id.text_toman)
    protected TextView tomanText;
    @BindView(R.id.spinner_account)
    protected CustomSpinner spinnerAccount;
    @BindView(R.id.edittext_loannumber)
    protected EditText loanNumber;
    protected DispatchingAndroidInjector<Fragment> fragmentInjector;
    protected ViewModelProvider.Factory viewModelFactory;
    protected ProgressDialog progressDialog;
    protected DepositsViewModel depositsViewModel;
    protected PayLoanViewModel payLoanViewModel;
    protected DepositsAdapter depositsAdapter;
    /**
     * Injected by LoanPayInjector; used only for the pay result.
     */
    ResponseHandler payResponseHandler;


    /**
     * The checks run in order; the first one that fails shows a single toast and stops, so only
     * one message appears at a time.
     */
    private void validateAndPay(Deposit deposit, String amount, String loan) {
        if (deposit == null) {
            new CustomToast(this, getString(R.string.enter_account));
        } else if (amount.isEmpty()) {
            new CustomToast(this, getString(R.string.enter_amount));
        } else if (loan.isEmpty()) {
            new CustomToast(this, getString(R.string.enter_loan_number));
        } else {
            startLoanHolder(deposit, amount, loan);
        }
    }

    /**
     * The amount goes over as the field's string, which LoanHolderActivity parses with
     * Long.parseLong. Request code 1006 is matched in onActivityResult.
     */
    private void startLoanHolder(Deposit deposit, String amount, String loan) {
        Intent t = new Intent(this, LoanHolderActivity.class)
                .putExtra("Source", deposit.getDepositNumber())
                .putExtra("Amount", amount)
                .putExtra("LoanNumber", loan);
        startActivityForResult(t, 1006);
    }

    private String getOtpDescription() {
        return getString(R.string.pay_loan_otp_message);
    }

    /**
     * Optional extras prefill the form. A "loan" extra sets the loan number and switches the
     * toolbar title. An "amount" of 0 counts as absent, so the field stays empty.
     */
    private void initViews() {
        progressDialog = ViewUtils.createProgressDialog(this, false, getString(R.string.loadingPleaseWait));
        String loanNum = getIntent().getStringExtra("loan");
        loanNumber.setText(loanNum);
        loanAmount.setAmountTarget(tomanText, amountFormatter);
        long amount = getIntent().getLongExtra("amount", 0);
        if (amount != 0) {
            loanAmount.setText(String.valueOf(amount));
        }
        depositsAdapter = new DepositsAdapter(this);
        spinnerAccount.getSpinner().setAdapter(depositsAdapter);

        if (!TextUtils.isEmpty(getIntent().getStringExtra("loan"))) {
            toolbarTitle.setText(R.string.payLoanOfLoan);
        }
    }

    /**
     * Hides the keyboard and shows the dialog only if it is not already showing, so repeated true
     * values do nothing. A false value always dismisses it.
     */
    private void updateProgress(Boolean isBusy) {
        if (isBusy && !progressDialog.isShowing()) {
            ViewUtils.hideKeyboard(this, getCurrentFocus());
            progressDialog.show();
        } else if (!isBusy) {
            progressDialog.dismiss();
        }
    }

    /**
     * Passed as the success callback to payResponseHandler. The receipt is built from the current
     * widgets, not from the response. FollowupCode is the tracking code when the result is
     * successful; otherwise it is the message with the error in parentheses, e.g. "Failed" and 12
     * give "Failed(12)".
     */
    private void showReceipt(PayLoanResponse result) {
        Deposit deposit = (Deposit) spinnerAccount.getSpinner().getSelectedItem();
        String amount = loanAmount.getAmount();
        String loan = loanNumber.getText().toString();
        startActivity(new Intent(this, ReceiptActivity.class)
                .putExtra("Status", true)
                .putExtra("Source", deposit.getDepositNumber())
                .putExtra("CustomField", loan)
                .putExtra("CustomFieldTitle", getString(R.string.loanNum))
                .putExtra("Date", ResponseDate.extract(result).getDate())
                .putExtra("FollowupCode", result.isSuccessful() ? result.getTrackingCode() : result.getMessage() + "(" + result.getError() + ")")
                .putExtra("Amount", amount));
        // Finishes so that going back from the receipt skips the payment form.
        finish();
    }

    private void handlePayResult(PayLoanResponse r) {
        payResponseHandler.handleResponse(this, this::showReceipt, r);
    }

    private static boolean matchesDepositNumber(String source, Deposit d) {
        return d.getDepositNumber().equals(source);
    }

    /**
     * Clears the adapter first so that repeated emissions replace the list instead of appending to
     * it. The spinner then moves to the first deposit whose number equals the "source" extra.
     */
    private void bindDeposits(List<Deposit> deposits) {
        depositsAdapter.clear();
        if (deposits != null) {
            depositsAdapter.addAll(deposits);
            String selectedSource = getIntent().getStringExtra("source");
            Deposit selectedDeposit = ListUtils.findFirst(deposits, d -> matchesDepositNumber(selectedSource, d));
            spinnerAccount.getSpinner().setSelection(deposits.indexOf(selectedDeposit));
        }
    }

    /**
     * For type-0 deposits. The loan number goes along as ticket metadata, and the result returns
     * under request 1004 with TxPass and Ticket.
     */
    private void startPasswordTransfer(Deposit deposit, String amount) {
        startActivityForResult(new Intent(this, TransferPasswordActivity.class)
                .putExtra("AccountId", deposit.getDepositId())
                .putExtra("TransferType", TransferType.normal.name())
                .putExtra("TicketType", TicketType.PAY_LOAN.name())
                .putExtra("TicketMetadata", loanNumber.getText().toString())
                .putExtra("Amount", amount), 1004);
    }

    /**
     * For every non-zero deposit type. The deposit id is sent as the card id, and the result
     * returns under 1005 with the card credentials.
     */
    private void startCardOtp(Deposit deposit, String amount) {
        startActivityForResult(new Intent(this, CardInfoActivity.class)
                .putExtra("CardId", deposit.getDepositId())
                .putExtra("OtpDescription", getOtpDescription())
                .putExtra("ToolbarTitle", getString(R.string.paySoltiLoan))
                .putExtra("PassActionType", CardOTPPasswordType.PAY_LOAN.name())
                .putExtra("Amount", amount), 1005);
    }

    private void payWithSelectedDeposit() {
        Deposit deposit = (Deposit) spinnerAccount.getSpinner().getSelectedItem();
        String amount = loanAmount.getAmount();
        // Type 0 means password transfer; any other value goes to card OTP.
        if (deposit.getType() == 0) {
            startPasswordTransfer(deposit, amount);
        } else {
            startCardOtp(deposit, amount);
        }
    }

    // 1004: transfer password entered, 1005: card details entered, 1006: loan holder confirmed
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Each branch checks both the request code and RESULT_OK, so cancelled screens trigger
        // nothing.
        if (requestCode == 1004 && resultCode == RESULT_OK) {
            Deposit deposit = (Deposit) spinnerAccount.getSpinner().getSelectedItem();
            String amount = loanAmount.getAmount();
            String loan = loanNumber.getText().toString();

            // The amount string is parsed again here, so it must still be a plain digit string
            // when the password screen returns.
            payLoanViewModel.payWithDeposit(loan, Long.parseLong(amount), deposit.getDepositNumber(),
                    intent.getStringExtra("TxPass"),
                    intent.getStringExtra("Ticket"));
        }
        if (requestCode == 1005 && resultCode == RESULT_OK) {
            Deposit deposit = (Deposit) spinnerAccount.getSpinner().getSelectedItem();
            long amount = Long.parseLong(loanAmount.getAmount());
            String loan = loanNumber.getText().toString();

            String password = intent.getStringExtra("InternetPassword");
            String expirationDate = intent.getStringExtra("ExpirationDate");
            String cvv = intent.getStringExtra("CVV2");
            payLoanViewModel.payWithCard(loan, amount, deposit.getDepositNumber(), password, expirationDate, cvv);
        }
        // Holder confirmed; authentication starts only now, using the deposit currently selected.
        if (requestCode == 1006 && resultCode == RESULT_OK) {
            payWithSelectedDeposit();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_loan_pay);

        // Views must be bound before initViews uses them, and viewModelFactory must already be
        // injected for the two providers.
        ButterKnife.bind(this);
        payLoanViewModel = new ViewModelProvider(this, viewModelFactory).get(PayLoanViewModel.class);
        depositsViewModel = new ViewModelProvider(this, viewModelFactory).get(DepositsViewModel.class);
        // Creates progressDialog before the loading observer can call updateProgress.
        initViews();

        payLoanViewModel.getLoading().observe(this, this::updateProgress);
        payLoanViewModel.getPayResult().observe(this, this::handlePayResult);
        depositsViewModel.loadDeposits(true, true, true)
                .observe(this, this::bindDeposits);
    }

    @OnClick
    public void onPayClick(View view) {
        validateAndPay((Deposit) spinnerAccount.getSpinner().getSelectedItem(),
                loanAmount.getAmount(), loanNumber.getText().toString());
    }

    @Override
    public AndroidInjector<Fragment> supportFragmentInjector() {
        return this.fragmentInjector;
    }
}
