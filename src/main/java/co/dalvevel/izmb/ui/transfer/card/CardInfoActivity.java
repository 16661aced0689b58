/*
 * Collects a card's CVV2, expiration date and internet password, and can request a one-time
 * password by SMS before returning them to the caller. onCreate binds the views, creates the view
 * model, loads the card into showCardDetails and observes the countdown that gates repeat password
 * requests. requestPassword validates the card fields and asks the view model for an OTP; on
 * success showPasswordSentDialog starts the SMS retriever and the countdown, and onActivityResult
 * fills the password from a received SMS. onAcceptClick validates every field and finishes with
 * them added to the incoming extras.
 */
package co.dalvevel.izmb.ui.transfer.card;

import viewmodel.CardInfoViewModel;
import dagger.android.support.HasSupportFragmentInjector;
import dagger.android.AndroidInjector;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.api.model.cardotp.CardOTPPasswordType;
import co.dalvevel.izmb.db.entity.BankCard;
import co.dalvevel.izmb.model.LiveResponse;
import co.dalvevel.izmb.model.LiveResponseStatus;
import co.dalvevel.izmb.ui.common.BaseActivity;
import co.dalvevel.izmb.ui.common.DatePickerDialogFragment;
import co.dalvevel.izmb.widget.CustomToast;
import co.dalvevel.izmb.widget.InfoDialog;

import com.google.android.material.textfield.TextInputEditText;

import app.helpers.AnalyticsTracker;
import app.helpers.EditTextUtils;
import app.helpers.ResponseHandler;
import app.helpers.SmsRetrieverHelper;
import app.helpers.TextUtils2;
import app.helpers.ViewUtils;

import java.text.DecimalFormat;
import java.util.Calendar;

@SuppressLint("NonConstantResourceId")
public class CardInfoActivity extends BaseActivity implements HasSupportFragmentInjector {
    /**
     * The three injected fields are assigned through CardInfoActivityInjector and must be set
     * before onCreate.
     */
    ResponseHandler responseHandler;
    ViewModelProvider.Factory viewModelFactory;
    AnalyticsTracker analyticsTracker;
    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.card_text)
    TextView cardText;
    @BindView(R.id.balance_text)
    TextView balanceText;
    @BindView(R.id.cvv2_text)
    TextInputEditText cvv2Text;
    @BindView(R.id.expiration_year_text)
    EditText expirationYearText;
    @BindView(R.id.expiration_month_text)
    EditText expirationMonthText;
    @BindView(R.id.password_text)
    TextInputEditText passwordText;
    @BindView(R.id.live_pass_button)
    Button livePassButton;
    @BindView(R.id.accept_button)
    Button acceptButton;
    private CardInfoViewModel viewModel;
    /**
     * Elapsed-realtime timestamp of the last accept click that went through; used to ignore
     * repeats within one second.
     */
    private long lastClickTime;
    private ProgressDialog progressDialog;
    /**
     * Created in onCreate and unregistered in onDestroy; started only after an OTP request
     * succeeds.
     */
    private SmsRetrieverHelper otpHelper;

    @Override
    public AndroidInjector<Fragment> supportFragmentInjector() {
        return null;
    }

    private void validateAndRequestOtp(CardOTPPasswordType cardOTPPasswordType) {
        // CardId defaults to -1 here; a missing card sends an empty PAN to the OTP request instead
        // of stopping.
        BankCard card = viewModel.getCard(getIntent().getLongExtra("CardId", -1));

        String cvv2 = cvv2Text.getText() == null ?
                null : cvv2Text.getText().toString();
        // Year and month are concatenated, so "27" and "09" become "2709". One-digit input such as
        // "7" plus "09" gives three characters and fails the length check below.
        String expirationDate = expirationYearText.getText().toString() + expirationMonthText.getText().toString();
        if (cvv2 == null || cvv2.isEmpty()) {
            new CustomToast(this, getString(R.string.error_invalid_cvv2));
            return;
        }

        if (expirationDate.isEmpty()) {
            new CustomToast(this, getString(R.string.error_invalid_expiration_date));
            return;
        }

        if (expirationDate.length() != 4) {
            new CustomToast(this, getString(R.string.error_invalid_date_pattern));
            return;
        }

        String otpDescription = getIntent().getStringExtra("OtpDescription");

        // The dialog shown here is dismissed in onOtpResponse once the request leaves the
        // in-progress state.
        progressDialog.show();
        viewModel.requestOtp(card == null ? "" : card.getPan(), expirationDate, cvv2, otpDescription, getAmount(), cardOTPPasswordType)
                .observe(this, this::onOtpResponse);
    }

    private void validateAndReturn() {
        String cvv2 = EditTextUtils.getTextOrNull(cvv2Text);
        // Same concatenation as in validateAndRequestOtp: two year digits followed by two month
        // digits.
        String expirationDate = expirationYearText.getText() + expirationMonthText.getText().toString();
        String internetPass = EditTextUtils.getTextOrNull(passwordText);
        if (cvv2 == null || cvv2.isEmpty()) {
            new CustomToast(this, getString(R.string.error_invalid_cvv2));
            return;
        }

        if (expirationDate == null || expirationDate.isEmpty()) {
            new CustomToast(this, getString(R.string.error_invalid_expiration_date));
            return;
        }

        if (expirationDate.length() != 4) {
            new CustomToast(this, getString(R.string.error_invalid_date_pattern));
            return;
        }

        if (internetPass == null || internetPass.isEmpty()) {
            new CustomToast(this, getString(R.string.error_invalid_pass));
            return;
        }

        // The password must be at least five characters; "1234" is rejected, "12345" is accepted.
        if (internetPass.length() < 5) {
            new CustomToast(this, getString(R.string.error_invalid_password_length));
            return;
        }
        // The result carries all incoming extras plus the three entered values, with the Extras
        // bundle copied across explicitly.
        setResult(RESULT_OK,
                new Intent()
                        .putExtras(getIntent())
                        .putExtra("CVV2", cvv2)
                        .putExtra("ExpirationDate", expirationDate)
                        .putExtra("InternetPassword", internetPass)
                        .putExtra("Extras", getIntent().getBundleExtra("Extras"))
        );
        finish();
    }

    private String getAmount() {
        String amount = getIntent().getStringExtra("Amount");
        // Amount may arrive as a long or as a string. getLongExtra returns the default 0 when the
        // extra holds a String, so a long 50000 gives "50000", while a string "50000" falls
        // through to getStringExtra. A long stored as 0 also falls through, and getStringExtra
        // then finds a long rather than a String.
        long longAmount = getIntent().getLongExtra("Amount", 0);
        return longAmount != 0 ? String.valueOf(longAmount) : amount;
    }

    private void initViews() {
        progressDialog = ViewUtils.createProgressDialog(this, false, getString(R.string.progress_loading));

        String title = getIntent().getStringExtra("ToolbarTitle");
        if(title != null)
            toolbarTitle.setText(title);

        // An empty or absent Destination extra labels the button as pay; otherwise it reads as
        // transfer.
        acceptButton.setText(getString(TextUtils.isEmpty(getIntent().getStringExtra("Destination")) ?
                R.string.action_pay : R.string.action_transfer));
    }

    private void showPasswordSentDialog(LiveResponse response) {
        // The SMS retriever starts only after the server reports that the password was sent; its
        // result comes back through onActivityResult.
        otpHelper.startSmsRetriever(null);

        InfoDialog.newInstance(getString(R.string.message_card_password_sent))
                .show(getSupportFragmentManager(), null);
        passwordText.requestFocus();
        // The countdown length comes from a resource; its ticks reach updateLivePassCountdown
        // through the livePassCountdown observer set up in onCreate.
        viewModel.startLivePassCountdown(getResources().getInteger(R.integer.live_password_wait_time_seconds));
    }


    private void onOtpResponse(LiveResponse response) {
        if (response.getLiveStatus() != LiveResponseStatus.IN_PROGRESS) {
            progressDialog.dismiss();
            // Only a successful response reaches showPasswordSentDialog; other outcomes are left
            // to the response handler.
            responseHandler.handleResponse(this, this::showPasswordSentDialog, response);
        }
    }

    private void showCardDetails(BankCard card) {
        // The PAN goes to TextUtils2.groupWithSeparator with groups of 4 and '-', or shows "-"
        // when no card was loaded.
        cardText.setText(card != null ? TextUtils2.groupWithSeparator(card.getPan(), 4, '-') : "-");
        if(card != null) {
            titleText.setText(card.getTitle());
            titleText.setVisibility(TextUtils.isEmpty(card.getTitle()) ? View.GONE : View.VISIBLE);
            // Shows "-" when getBalance() is null; otherwise formats getAvailableBalance() with
            // thousands grouping.
            balanceText.setText(String.format("%s %s",
                    (card.getBalance() == null ? "-" : new DecimalFormat("###,###").format(card.getAvailableBalance())),
                    getString(R.string.toman_currency)));

            String expirationDate = card.getExpirationDate(); //yyMM
            // Pre-fills only a four-character yyMM value: "2709" gives year "27" and month "09";
            // other lengths leave the fields empty.
            if (expirationDate != null && expirationDate.length() == 4) {
                expirationYearText.setText(expirationDate.substring(0, 2));
                expirationMonthText.setText(expirationDate.substring(2, 4));
            }
        } else {
            // A missing card closes the screen, since there is nothing to collect details for.
            new CustomToast(this, getString(R.string.error_card_not_found));
            finish();
        }
    }

    private void updateLivePassCountdown(Integer seconds) {
        // While time remains the button is disabled and shows minutes and seconds, so 125 becomes
        // 2 and 5; at zero or below it returns to its request label and is enabled again.
        if (seconds > 0) {
            livePassButton.setEnabled(false);
            livePassButton.setText(getString(R.string.card_live_password_wait_format,
                            (seconds / 60), (seconds % 60))
            );
        }
        else {
            livePassButton.setText(getString(R.string.card_live_password_request));
            livePassButton.setEnabled(true);
        }

    }

    private void applyExpirationDate(String date) {
        // Expects a year and month separated by "/", with at least two characters before the
        // separator. "2027/09" gives year "27", from dropping the first two characters, and month
        // "09".
        String[] parts = date.split("/");
        expirationYearText.setText(parts[0].substring(2));
        expirationMonthText.setText(parts[1]);
    }

    @OnClick
    public void onAcceptClick() {
        // Clicks within 1000 ms of the last accepted one are dropped. elapsedRealtime is
        // monotonic, so changing the wall clock does not affect this check.
        if ((SystemClock.elapsedRealtime() - lastClickTime) < 1 * 1000) {
            return;
        }
        lastClickTime = SystemClock.elapsedRealtime();
        validateAndReturn();
    }

    @OnClick
    protected void onExpirationSectionClick(View view){
        // The picker opens at the current date; the chosen date is applied through
        // applyExpirationDate.
        DatePickerDialogFragment datePickerDialog = DatePickerDialogFragment.newInstanceFromCalendar(
                getString(R.string.card_expiration_date), Calendar.getInstance(), false,
                date -> applyExpirationDate(date)
        );

        datePickerDialog.show(getSupportFragmentManager(), "date");
        // Focus moves to the password field so the keyboard targets it once the picker closes.
        passwordText.requestFocus();
    }

    @OnClick
    public void requestPassword() {
        // PassActionType must name a CardOTPPasswordType constant; valueOf throws for a missing or
        // unknown name.
        validateAndRequestOtp(CardOTPPasswordType.valueOf(getIntent().getStringExtra("PassActionType")));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Gets the SMS text delivered for the retriever started in showPasswordSentDialog; an
        // empty or absent message leaves the password field untouched.
        String message = SmsRetrieverHelper.Companion.getSmsMessage(requestCode, resultCode, data);
        if(message == null || message.isEmpty())
            return;
        // Only a code that TextUtils2 can extract is written into the password field.
        String password = TextUtils2.extractVerificationCode(message);
        if(password != null){
            passwordText.setText(password);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_card_info);
        ButterKnife.bind(this);
        // Created before any response can call startSmsRetriever, and kept so onDestroy can
        // unregister it.
        otpHelper = new SmsRetrieverHelper(this);

        viewModel = new ViewModelProvider(this, viewModelFactory).get(CardInfoViewModel.class);

        initViews();
        // The card is loaded through the view model, and showCardDetails runs on each emitted
        // value, closing the screen if the card is missing.
        viewModel.loadCard(getIntent().getLongExtra("CardId", 0))
                .observe(this, this::showCardDetails);

        viewModel.livePassCountdown.observe(this, this::updateLivePassCountdown);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Guarded because onCreate may not have reached the helper's creation.
        if(otpHelper != null)
            otpHelper.unregister(this);
    }
}
