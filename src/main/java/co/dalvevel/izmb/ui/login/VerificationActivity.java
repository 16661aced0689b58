/*
 * Lets the user enter an SMS code, plus a reagent number when IsFirstLogin is set, and has it
 * checked through SessionViewModel. onCreate starts SMS listening, binds views, builds the view
 * model and starts a one-minute countdown. A code from the button, the GO key or an auto-read SMS
 * goes through validateAndSubmit and submitVerification to onVerifyResult, which opens
 * MainActivity or shows the error. When the countdown ends, its text becomes a link that requests
 * a new code and, on success, restarts the countdown and SMS listening. The countdown fields and
 * countdownHandler are shared by startCountdown, countdownTask and onDestroy.
 */
package co.dalvevel.izmb.ui.login;

import static java.lang.String.format;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.auth.login.SessionViewModel;
import app.helpers.ResponseHandler;
import app.helpers.SmsRetrieverHelper;
import app.helpers.TextUtils2;
import app.helpers.ViewUtils;

import co.dalvevel.izmb.MainActivity;
import co.dalvevel.izmb.R;
import co.dalvevel.izmb.model.LiveResponse;
import co.dalvevel.izmb.widget.CustomToast;
import dagger.android.AndroidInjector;
import dagger.android.support.HasSupportFragmentInjector;

public class VerificationActivity extends AppCompatActivity implements HasSupportFragmentInjector {

    @BindView(R.id.verification_code_text)
    EditText verificationCodeText;
    @BindView(R.id.reagent_number_text)
    EditText reagentNumberText;
    @BindView(R.id.verify_button)
    Button verifyButton;
    @BindView(R.id.verification_description_text)
    TextView verificationDescriptionText;
    @BindView(R.id.send_again_text)
    TextView sendAgainText;

    ViewModelProvider.Factory viewModelFactory;
    ResponseHandler responseHandler;

    private SessionViewModel viewModel;
    private SmsRetrieverHelper otpHelper;

    /**
     * Countdown position, changed only by startCountdown and countdownTask; secondsLeft dropping
     * to -1 is the signal to borrow a minute.
     */
    private int minutesLeft;
    private int secondsLeft;
    private Handler countdownHandler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131558515);
        otpHelper = new SmsRetrieverHelper(this);
        otpHelper.startSmsRetriever(null);

        // Binding must come before showDescription and startCountdown, which write to the bound
        // views.
        ButterKnife.bind(this);
        viewModel = new ViewModelProvider(this, viewModelFactory).get(SessionViewModel.class);

        showDescription();

        startCountdown();

        // GO on the reagent field submits like the button; returning false leaves any other action
        // to the default handling.
        reagentNumberText.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_GO) {
                validateAndSubmit(verificationCodeText.getText().toString(), reagentNumberText.getText().toString());
                return true;
            } else {
                return false;
            }
        });

        verifyButton.setOnClickListener(btn ->
                validateAndSubmit(verificationCodeText.getText().toString(), reagentNumberText.getText().toString()));
    }

    @Override
    public AndroidInjector<Fragment> supportFragmentInjector() {
        return null;
    }

    private void validateAndSubmit(String verificationCode, String reagentNumber) {
        // Only the code is required; an empty reagent number is submitted as is, which matters
        // when that field is hidden.
        if (verificationCode.isEmpty()) {
            new CustomToast(this,
                    getString(2131952155));
            return;
        }

        submitVerification(verificationCode, reagentNumber);
    }

    private void showDescription() {
        String number = getIntent().getStringExtra("Number");
        verificationDescriptionText.setText(getString(2131953161, number));

        reagentNumberText.setVisibility(getIntent().getBooleanExtra("IsFirstLogin", false) ? View.VISIBLE : View.GONE);
    }

    /**
     * Resets to one minute, removes the link listener so a new code cannot be requested mid-count,
     * and posts the first tick at once. Trace: that tick shows 01:00 again, the next shows 00:59,
     * and the tick after 00:00 turns the text into a link about 61 seconds in.
     */
    private void startCountdown() {
        minutesLeft = 1;
        secondsLeft = 0;
        countdownHandler = new Handler();
        sendAgainText.setText(getString(2131952935, format("(%s:%s)", TextUtils2.padTwoDigits(minutesLeft), TextUtils2.padTwoDigits(secondsLeft))));
        sendAgainText.setOnClickListener(null);
        countdownHandler.post(countdownTask);
    }

    /**
     * Called only from the link that countdownTask installs; asks register for a fresh code to the
     * same number, and onRequestCodeResult handles the answer.
     */
    private void requestVerificationCode(String number) {
        ViewUtils.hideKeyboard(this, getCurrentFocus());
        ProgressDialog loadingDialog = ViewUtils.createProgressDialog(this, false, getString(2131952837));
        loadingDialog.show();
        viewModel.register(number).observe(this,
                r -> onRequestCodeResult(loadingDialog, r));
    }

    /**
     * Dismisses on every emission, in-progress ones included, unlike onVerifyResult;
     * handleResponse is given onCodeVerified, which restarts the countdown and SMS listening.
     */
    private void onRequestCodeResult(ProgressDialog loadingDialog, LiveResponse response) {
        loadingDialog.dismiss();

        responseHandler.handleResponse(this,
                this::onCodeVerified, response);
    }

    /**
     * In-progress emissions are skipped so the dialog and disabled button stay until a final
     * result, which goes to the success or failure handler.
     */
    private void onVerifyResult(ProgressDialog loadingDialog, LiveResponse response) {
        if (response.isInProgress()) {
            return;
        }

        responseHandler.handleResponseWithFallback(this,
                r -> onVerifySucceeded(loadingDialog, r),
                r -> onVerifyFailed(loadingDialog, r),
                response);
    }

    private void onCodeVerified(LiveResponse response) {
        startCountdown();
        otpHelper.startSmsRetriever(null);
    }

    /**
     * Disabling the button blocks repeat submissions until onVerifySucceeded or onVerifyFailed
     * enables it again; UUID and Number come from the launching intent.
     */
    private void submitVerification(String verificationCode, String reagentNumber) {
        ViewUtils.hideKeyboard(this, getCurrentFocus());
        ProgressDialog loadingDialog = ViewUtils.createProgressDialog(this, false, getString(2131952837));
        loadingDialog.show();
        verifyButton.setEnabled(false);
        viewModel.verifyCode(
                getIntent().getStringExtra("UUID"),
                getIntent().getStringExtra("Number"),
                verificationCode,
                reagentNumber).observe(this,
                r -> onVerifyResult(loadingDialog, r));
    }

    private void onVerifySucceeded(ProgressDialog loadingDialog, LiveResponse response) {
        verifyButton.setEnabled(true);
        loadingDialog.dismiss();

        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    private void onVerifyFailed(ProgressDialog loadingDialog, LiveResponse response) {
        verifyButton.setEnabled(true);
        loadingDialog.dismiss();

        new CustomToast(this, response.getMessage());
    }

    // Ticks once a second; when time is up, the text becomes a link to request a new code.
    private Runnable countdownTask = new Runnable() {
        @Override
        public void run() {
            if (secondsLeft == -1) {
                secondsLeft = 59;
                minutesLeft--;
            }

            // minutesLeft reaches -1 only after 00:00 has been shown; no tick is reposted here,
            // which ends the chain until startCountdown runs again.
            if (minutesLeft == -1) {
                sendAgainText.setText(Html.fromHtml(format("<u>%s</u>", getString(2131952935, ""))));
                sendAgainText.setOnClickListener(btn ->
                        requestVerificationCode(getIntent().getStringExtra("Number")));
                return;
            }

            String countdown = format("(%s:%s)",
                    TextUtils2.padTwoDigits(minutesLeft), TextUtils2.padTwoDigits(secondsLeft));
            sendAgainText.setText(getString(2131952935, countdown));
            secondsLeft--;
            countdownHandler.postDelayed(this, 1000);
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        String sms = SmsRetrieverHelper.Companion.getSmsMessage(requestCode, resultCode, data);
        if (sms == null) {
            return;
        }

        // If a code is found, it is typed into the field and submitted at once with the current
        // reagent value, without waiting for the button; otherwise the message is ignored.
        String code = TextUtils2.extractVerificationCode(sms);
        if (code != null) {
            verificationCodeText.setText(code);
            validateAndSubmit(code, reagentNumberText.getText().toString());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing the pending tick stops countdownTask from running after the activity is gone;
        // the SMS helper is then unregistered.
        if (countdownHandler != null && countdownTask != null) {
            countdownHandler.removeCallbacks(countdownTask);
        }
        if (otpHelper != null) {
            otpHelper.unregister(this);
        }
    }
}
