/*
 * Lets the user enter a one-time security ticket to finish a two-phase login, and returns the
 * session to the activity that started it. onCreate binds the views and requests a ticket through
 * LoginViewModel at once. It then observes two results. The ticket result starts a countdown
 * before the request button is enabled again, and starts SMS retrieval. The two-phase login result
 * sets RESULT_OK with the session data and finishes. The ticket reaches onAccept either by typing
 * and pressing accept, or from onActivityResult when an SMS is read, and the launching intent's
 * "token" extra is sent with both requests.
 */
package co.dalvevel.izmb.ui.login;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.preference.PreferenceManager;
import android.text.Editable;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.api.model.customer.LoginTicketResponse;
import co.dalvevel.izmb.api.model.customer.TwoPhaseLoginResponse;
import co.dalvevel.izmb.model.LiveResponse;
import co.dalvevel.izmb.widget.CustomToast;
import co.dalvevel.izmb.widget.ErrorDialog;

import app.helpers.SmsRetrieverHelper;
import app.helpers.ViewUtils;

import app.auth.login.LoginViewModel;

import dagger.android.support.HasSupportFragmentInjector;
import dagger.android.AndroidInjector;

import java.util.Locale;

public class BankLoginTicketActivity extends AppCompatActivity implements HasSupportFragmentInjector {
    private LoginViewModel viewModel;
    private ProgressDialog progressDialog;
    /**
     * Timer for the current wait; it is replaced on each successful ticket request, and cancelled
     * on failure and in onDestroy so its callbacks stop updating the request button.
     */
    private CountDownTimer countDownTimer;

    @BindView(R.id.et_ticket)
    EditText etTicket;

    @BindView(R.id.tv_request)
    TextView tvRequest;

    private SmsRetrieverHelper otpHelper;

    /**
     * Drives the progress dialog from the ticket result: it is shown while the request is in
     * progress, and dismissed once the result settles, before the success or failure handling
     * runs.
     */
    private void handleTicketResponse(LiveResponse<LoginTicketResponse> response) {
        if (response == null)
            return;

        if (response.isInProgress()) {
            progressDialog.show();
        } else {
            progressDialog.dismiss();
            if (response.isSucceeded()) {
                new CustomToast(this, "درخواست بلیت امنیتی صادر گردید.").show();
                startCountdown();
                // After the countdown starts, SMS retrieval begins so the ticket message can be
                // read without typing.
                otpHelper.startSmsRetriever(null);
            } else {
                // On failure any running countdown stops, and the button gets back its plain label
                // (the same resource the countdown uses as its base) and is enabled, so the user
                // can ask again at once.
                if (countDownTimer != null)
                    countDownTimer.cancel();

                tvRequest.setEnabled(true);
                tvRequest.setText(2131952918);

                ErrorDialog.newInstance(response.getError()).show(getSupportFragmentManager(), null);
            }
        }
    }

    /**
     * On success the caller receives RESULT_OK with the session ID, the encrypt code, and the
     * username, password and name it passed in; this activity then finishes.
     */
    private void handleTwoPhaseLoginResponse(LiveResponse<TwoPhaseLoginResponse> response) {
        if (response == null)
            return;

        if (response.isInProgress()) {
            progressDialog.show();
        } else {
            progressDialog.dismiss();
            if (response.isSucceeded()) {
                Intent intent = new Intent()
                        .putExtra("token", response.getData().getSessionID())
                        .putExtra("encrypted_token", response.getData().getEncryptCode())
                        .putExtra("username", getIntent().getStringExtra("username"))
                        .putExtra("password", getIntent().getStringExtra("password"))
                        .putExtra("name", getIntent().getStringExtra("name"));

                setResult(RESULT_OK, intent);
                finish();
            } else {
                // Error code "31" shows the message as a toast and closes the screen without
                // setting a result; any other error keeps the screen open and shows the message in
                // a dialog so the user can retry.
                if (response.getError().equals("31")) {
                    new CustomToast(this, response.getMessage(), 1).show();
                    finish();
                } else {
                    ErrorDialog.newInstance(response.getMessage()).show(getSupportFragmentManager(), null);
                }
            }
        }
    }

    // Shows the remaining wait time on the request button until a new ticket may be requested
    private void startCountdown() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }

        final String label = getString(2131952918);

        // The duration is an integer resource in seconds, multiplied by 1000 for milliseconds,
        // with one tick per second.
        countDownTimer = new CountDownTimer(getResources().getInteger(2131427351) * 1000L, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Example: 125000 ms left gives 125 s, shown after the label as 02:05; the digits
                // are formatted with the "fa" locale.
                long remainingSeconds = millisUntilFinished / 1000L;
                tvRequest.setText(String.format(new Locale("fa"), "%s (%02d:%02d)", label, remainingSeconds / 60, remainingSeconds % 60));
            }

            @Override
            public void onFinish() {
                // When the wait ends, tvRequest is checked for null before its label is reset and
                // it is enabled again.
                if (tvRequest != null) {
                    tvRequest.setText(2131952918);
                    tvRequest.setEnabled(true);
                }
            }
        }.start();
    }

    /**
     * Both observers are tied to this activity's lifecycle, so their callbacks stop once it is
     * destroyed.
     */
    private void observeResponses() {
        viewModel.twoPhaseLoginResult.observe(this, this::handleTwoPhaseLoginResponse);
        viewModel.loginTicketResult.observe(this, this::handleTicketResponse);
    }

    private void initProgressDialog() {
        progressDialog = ViewUtils.createProgressDialog(
                this,
                false,
                getString(2131952837));
    }

    /**
     * Checks the ticket before sending it: empty input and input that is not 6 to 10 digits each
     * show their own toast and stop. Example: "12345" fails the digit count, while "123456" passes
     * and is sent with the intent's token.
     */
    @OnClick
    public void onAccept() {
        Editable ticketEditable = etTicket.getText();

        if (ticketEditable == null || ticketEditable.length() == 0) {
            new CustomToast(this, getString(2131952913)).show();
            return;
        }

        if (!ticketEditable.toString().matches("\\d{6,10}")) {
            new CustomToast(this, getString(2131952914)).show();
            return;
        }

        viewModel.startTwoPhaseLogin(getIntent().getStringExtra("token"), ticketEditable.toString());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Fills in and submits the ticket read from the received SMS
        String otpText = SmsRetrieverHelper.Companion.getSmsMessage(requestCode, resultCode, data);

        // A null message or a null extracted code leaves the field untouched; an extracted code
        // still goes through onAccept's 6-to-10-digit check.
        if (otpText != null) {
            String otp = SmsRetrieverHelper.Companion.extractOtp(otpText);
            if (otp != null) {
                etTicket.setText(otp);
                onAccept();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme comes from default shared preferences, with a theme resource as fallback, and
        // is applied before the layout is set so the inflated views use it.
        setTheme((PreferenceManager.getDefaultSharedPreferences(this))
                .getInt("TransparentSelectedTheme",
                        2132017165));

        super.onCreate(savedInstanceState);
        setContentView(2131558442);
        ButterKnife.bind(this);
        initProgressDialog();

        otpHelper = new SmsRetrieverHelper(this);
        viewModel = new ViewModelProvider(this, viewModelFactory).get(LoginViewModel.class);
        // A ticket is requested on every run of onCreate, including recreation; the observer
        // registered next receives its result.
        requestTicket();
        observeResponses();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (countDownTimer != null)
            countDownTimer.cancel();
    }

    /**
     * Disabling the button stops repeat requests; it is enabled again only by a failed ticket
     * result or by the end of the countdown.
     */
    @OnClick
    public void requestTicket() {
        tvRequest.setEnabled(false);
        viewModel.startLoginTicket(getIntent().getStringExtra("token"));
    }

    ViewModelProvider.Factory viewModelFactory;

    @Override
    public AndroidInjector<Fragment> supportFragmentInjector() {
        return null;
    }
}
