/*
 * Collects the transfer password and, when the view model requires one, a one-time ticket, then
 * hands them back to the caller as an OK result. onCreate loads the source account from the
 * AccountId extra. showAccount renders its number, title and balance and shows or hides the
 * password and ticket inputs, while a limits request runs separately when a TicketType extra is
 * present. A ticket request sends the transfer details from the intent; on success it starts the
 * SMS retriever and a countdown that keeps the ticket button disabled, and onActivityResult fills
 * the ticket field from a received SMS. onAcceptClick checks a validity timer, and returnResult
 * validates the inputs and returns every original extra plus TxPass, Ticket and personality.
 */
package co.dalvevel.izmb.ui.transfer.deposit;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.android.support.HasSupportFragmentInjector;
import app.helpers.AnalyticsTracker;
import app.helpers.ResponseHandler;
import app.helpers.SmsRetrieverHelper;
import app.helpers.TextUtils2;
import app.helpers.ViewUtils;
import dagger.android.AndroidInjector;
import app.transfer.status.TransferLimitsDialogFragment;
import app.transfer.status.TransferLimitsViewModel;
import viewmodel.TransferPasswordViewModel;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.api.model.ticket.TransferLimitsResponse;
import co.dalvevel.izmb.db.entity.BankAccount;
import co.dalvevel.izmb.model.LiveResponse;
import co.dalvevel.izmb.ui.common.BaseActivity;
import co.dalvevel.izmb.ui.common.TransferTimerAlertDialog;
import co.dalvevel.izmb.widget.CustomToast;
import co.dalvevel.izmb.widget.InfoDialog;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.text.DecimalFormat;

@SuppressLint("NonConstantResourceId")
public class TransferPasswordActivity extends BaseActivity implements HasSupportFragmentInjector {

    /**
     * These three fields are package-private and assigned by TransferPasswordInjector; the factory
     * must be in place before onCreate builds both view models.
     */
    ViewModelProvider.Factory viewModelFactory;
    ResponseHandler responseHandler;
    AnalyticsTracker analyticsTracker;

    @BindView(R.id.textTitle) TextView titleText;
    @BindView(R.id.textAccount) TextView accountText;
    @BindView(R.id.textBalance) TextView balanceText;
    @BindView(R.id.textPassword) TextInputEditText passwordText;
    @BindView(R.id.buttonAccept) Button acceptButton;
    @BindView(R.id.btnTicket) Button btnTicket;
    @BindView(R.id.etTicket) TextInputEditText etTicket;
    @BindView(R.id.tvTicketTitle) TextView tvTicketTitle;
    @BindView(R.id.layoutTicket) ViewGroup layoutTicket;
    @BindView(R.id.tvPasswordTitle) TextView tvPasswordTitle;
    @BindView(R.id.tvSecurityTicketLimit) TextView tvSecurityTicketLimit;
    @BindView(R.id.tilPassword) TextInputLayout tilPassword;

    private TransferPasswordViewModel viewModel;
    private TransferLimitsViewModel transferLimitsViewModel;
    /**
     * Built once in initDialogs; requestTicket shows it and onTicketResponse dismisses it when the
     * request finishes.
     */
    private ProgressDialog progressDialog;
    /**
     * Created in onCreate, started by onTicketRequested after a ticket request succeeds, and
     * unregistered in onDestroy.
     */
    private SmsRetrieverHelper otpHelper;
    /**
     * elapsedRealtime of the last tap on the accept button; it starts at 0, so the first tap
     * passes the one-second check.
     */
    private long lastClickTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131558514);
        ButterKnife.bind(this);
        otpHelper = new SmsRetrieverHelper(this);

        // Both view models come from the same injected factory and are scoped to this activity.
        viewModel = new ViewModelProvider(this, viewModelFactory).get(TransferPasswordViewModel.class);
        transferLimitsViewModel = new ViewModelProvider(this, viewModelFactory).get(TransferLimitsViewModel.class);

        initDialogs();

        // The account arrives later through accountLiveData; showAccount returns without changes
        // while the value is null.
        viewModel.loadAccount(getIntent().getLongExtra("AccountId", 0));
        viewModel.accountLiveData.observe(this, this::showAccount);
        // ticketTimer delivers the remaining seconds of the countdown started in
        // onTicketRequested.
        viewModel.ticketTimer.observe(this, this::updateTicketTimer);

        // With a TicketType extra the limits are fetched so that showTransferLimitsDialog has
        // data; showAccount later sets the limits link's visibility again to match
        // isTicketRequired.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("TicketType"))) {
            transferLimitsViewModel.requestTransferLimits(getIntent().getStringExtra("TicketType"));
            tvSecurityTicketLimit.setVisibility(View.VISIBLE);
        }else{
            tvSecurityTicketLimit.setVisibility(View.GONE);
        }
    }

    private void initDialogs() {
        // The accept button gets one of two labels depending on whether a Destination extra was
        // passed.
        acceptButton.setText(getString(TextUtils.isEmpty(getIntent().getStringExtra("Destination")) ? 2131951649 : 2131952550));
        progressDialog = ViewUtils.createProgressDialog(this, false, getString(2131952837));
    }

    private void showAccount(BankAccount account) {
        if (account == null)
            return;

        accountText.setText(account.getNumber());
        titleText.setText(account.getTitle());
        // The balance is grouped in threes, so 2500000 prints as "2,500,000", followed by a string
        // resource.
        balanceText.setText(String.format("%s %s",
                new DecimalFormat("###,###").format(account.getAvailableBalance()), getString(2131952893)));
        // The ticket title, ticket input and limits link are shown or hidden together.
        if (viewModel.isTicketRequired()) {
            tvTicketTitle.setVisibility(View.VISIBLE);
            layoutTicket.setVisibility(View.VISIBLE);
            tvSecurityTicketLimit.setVisibility(View.VISIBLE);
        } else {
            tvTicketTitle.setVisibility(View.GONE);
            layoutTicket.setVisibility(View.GONE);
            tvSecurityTicketLimit.setVisibility(View.GONE);
        }
        if (viewModel.isPasswordRequired()) {
            tilPassword.setVisibility(View.VISIBLE);
            tvPasswordTitle.setVisibility(View.VISIBLE);
        } else {
            tilPassword.setVisibility(View.GONE);
            tvPasswordTitle.setVisibility(View.GONE);
        }
    }

    private void updateTicketTimer(Integer seconds) {
        // With 125 seconds left the format gets 125 / 60 = 2 and 125 % 60 = 5 while the button
        // stays disabled; at 0 or below the button gets its normal label back and is enabled.
        if (seconds > 0) {
            btnTicket.setEnabled(false);
            btnTicket.setText(getString(2131952919, seconds / 60, seconds % 60));
        } else {
            btnTicket.setText(getString(2131952912));
            btnTicket.setEnabled(true);
        }
    }

    /**
     * Runs only as ResponseHandler's success path: it starts listening for the SMS, shows an info
     * dialog, moves focus to the ticket field and starts the countdown with a length from an
     * integer resource.
     */
    private void onTicketRequested(LiveResponse result) {
        otpHelper.startSmsRetriever(null);
        InfoDialog.newInstance(getString(2131952917)).show(getSupportFragmentManager(), null);
        etTicket.requestFocus();
        viewModel.startTicketTimer(getResources().getInteger(2131427351));
    }

    private void onTicketResponse(LiveResponse result) {
        // Progress updates are skipped; once the request finishes the dialog is closed whatever
        // the outcome, and ResponseHandler is given onTicketRequested for the success path.
        if (result.isNotInProgress()) {
            progressDialog.dismiss();
            responseHandler.handleResponse(this, this::onTicketRequested, result);
        }
    }

    @OnClick
    public void onAcceptClick() {
        // Ignore taps that come within a second of the previous one
        if (SystemClock.elapsedRealtime() - lastClickTime < 1000) {
            return;
        }
        // The time is recorded before the timer check, so a tap that only opens the timer dialog
        // still starts the one-second window.
        lastClickTime = SystemClock.elapsedRealtime();

        TransferTimerAlertDialog transferTimerDialog = TransferTimerAlertDialog.newInstance();
        // If the view model reports the timer as no longer valid, the timer dialog opens with its
        // timeout and nothing is returned; otherwise the typed values go to returnResult, with
        // null for a field that has no text.
        if (!viewModel.isTimerValid()) {
            transferTimerDialog.showWithTimeout(getSupportFragmentManager(), viewModel.getTimeoutMillis());
        }else{
            String password = passwordText.getText() == null ? null : passwordText.getText().toString();
            String ticket = etTicket.getText() == null ? null : etTicket.getText().toString();
            returnResult(password, ticket);
        }
    }

    @OnClick
    public void requestTicket(View view) {
        progressDialog.show();
        // A missing account sends a null deposit number; the other values come straight from the
        // intent extras, so each is null if the caller did not set it.
        BankAccount account = viewModel.accountLiveData.getValue();
        viewModel.requestTicket(account == null ? null : account.getDepositNumber(),
                getIntent().getStringExtra("Destination"), getIntent().getStringExtra("DestinationHolder"),
                getIntent().getStringExtra("TransferType"), getIntent().getStringExtra("TicketType"),
                getIntent().getStringExtra("Amount"), getIntent().getStringExtra("TicketMetadata"),
                getIntent().getParcelableArrayListExtra("Destinations")).observe(this, this::onTicketResponse);
    }

    private void returnResult(String password, String ticket) {
        // Checks run in order: password when required, then ticket presence, then ticket format;
        // the first failure builds a CustomToast with its message and returns without finishing.
        if (viewModel.isPasswordRequired() && (password == null || password.isEmpty())) {
            new CustomToast(this, getString(2131952179));
            return;
        }
        if (viewModel.isTicketRequired()) {
            if (ticket == null || ticket.isEmpty()) {
                new CustomToast(this, getString(2131952913));
                return;
            } else if (!ticket.matches("\\d{6,10}")) {
                new CustomToast(this, getString(2131952914)).show();
                return;
            }
        }

        // The keyboard is hidden before the result is set and the activity finishes.
        ViewUtils.hideKeyboard(this, getCurrentFocus());
        // Extras is copied first, then putExtras copies every extra of the launching intent, and
        // TxPass, Ticket and personality are added last, replacing any extras with those names.
        setResult(RESULT_OK, new Intent().putExtra("Extras", getIntent().getBundleExtra("Extras"))
                .putExtras(getIntent()).putExtra("TxPass", password).putExtra("Ticket", ticket)
                .putExtra("personality", viewModel.getPersonality()));
        finish();
    }

    @Override
    public AndroidInjector<Fragment> supportFragmentInjector() {
        return null;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The helper is unregistered after the base teardown, and the null check covers a destroy
        // that happens while no helper exists.
        if (otpHelper != null)
            otpHelper.unregister(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a non-empty SMS message is parsed, and the ticket field changes only when a code
        // can be extracted from it.
        String code = SmsRetrieverHelper.Companion.getSmsMessage(requestCode, resultCode, data);
        if (code != null && !code.isEmpty()) {
            String codeValue = TextUtils2.extractVerificationCode(code);
            if(codeValue!=null){
                etTicket.setText(codeValue);
            }
        }
    }

    @OnClick
    public void showTransferLimitsDialog() {
        // The limits dialog opens only once the limits request has succeeded; before that, or
        // after a failure, a tap does nothing.
        LiveResponse<TransferLimitsResponse> response = transferLimitsViewModel.transferLimits.getValue();
        if (response != null && response.isSucceeded()) {
            TransferLimitsDialogFragment.newInstance(response.getData().getData())
                    .show(getSupportFragmentManager(), "null");
        }
    }
}
