/*
 * Bottom-sheet dialog that collects a card's CVV2, expiry and one-time password, and can request
 * that password for the card. onCreateView reads the PAN and action, fills the expiry from the
 * stored card and shows the view model's countdown on the live button. Pressing the live button
 * validates the inputs, shows a progress dialog and asks the view model for an OTP. A finished
 * response goes to the response handler, whose success path starts the countdown and the SMS
 * retriever; onActivityResult then copies a code from the received SMS into the password field.
 * Accept validates all four fields, dismisses the sheet and passes the values to the OtpCallback.
 */
package co.dalvevel.izmb.ui.bank.deposits;

import viewmodel.CardInfoViewModel;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.di.InjectableFragment;
import app.helpers.ResponseHandler;
import app.helpers.SmsRetrieverHelper;
import app.helpers.TextUtils2;
import app.helpers.ViewUtils;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.api.model.cardotp.CardOTPPasswordType;
import co.dalvevel.izmb.db.entity.BankCard;
import co.dalvevel.izmb.model.LiveResponse;
import co.dalvevel.izmb.model.LiveResponseStatus;
import co.dalvevel.izmb.ui.common.DatePickerDialogFragment;
import co.dalvevel.izmb.widget.CustomToast;
import co.dalvevel.izmb.widget.InfoDialog;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.textfield.TextInputEditText;

import java.util.Calendar;

import javax.inject.Inject;

@SuppressLint("NonConstantResourceId")
public class CardInfoDialog extends BottomSheetDialogFragment implements InjectableFragment {
  @BindView(R.id.text) protected TextView panText;
  @BindView(R.id.cvv2_text) protected TextInputEditText cvv2Text;
  @BindView(R.id.expiration_year_text) protected EditText expirationYearText;
  @BindView(R.id.expiration_month_text) protected EditText expirationMonthText;
  @BindView(R.id.password_text) protected TextInputEditText passwordText;
  @BindView(R.id.live_pass_button) protected Button livePassButton;
  @Inject
  ViewModelProvider.Factory viewModelFactory;
  @Inject ResponseHandler responseHandler;

  /**
   * Created in setupDialog, started on OTP success and unregistered in onDestroy.
   */
  private SmsRetrieverHelper otpHelper;
  private ProgressDialog progressDialog;
  protected CardInfoViewModel viewModel;
  protected String panNumber;
  protected OtpCallback otpCallback;
  protected DialogInterface.OnDismissListener dismissListener;
  /**
   * Sets the OTP type sent by the live button, and hides that button when it is BLOCK. Defaults to
   * BALANCE_REQUEST when no action name is stored.
   */
  protected CardOTPPasswordType actionType;

  /**
   * Stops at the first failing check with a toast: CVV2 empty, expiry empty, or expiry not exactly
   * four characters once year and month are joined (for example "27" + "05" gives "2705"). Only
   * when all checks pass does it show the progress dialog and observe the request, so each shown
   * dialog is later closed in onOtpResponse.
   */
  private void submitCardOtp(CardOTPPasswordType actionType) {
    String cvv2 = cvv2Text.getText() != null ? cvv2Text.getText().toString() : null;
    String expirationDate = expirationYearText.getText().toString() + expirationMonthText.getText().toString();
    if (cvv2 == null || cvv2.isEmpty()) {
      new CustomToast(requireContext(), getString(R.string.card_cvv2_is_null));
      return;
    }
    if (expirationDate.isEmpty()) {
      new CustomToast(requireContext(), getString(R.string.card_expiration_date_is_null));
      return;
    }
    if (expirationDate.length() != 4) {
      new CustomToast(requireContext(), getString(R.string.card_expiration_date_is_invalid));
      return;
    }

    progressDialog.show();
    viewModel
        .requestCardOtp(panNumber, expirationDate, cvv2, actionType)
        .observe(this, response -> onOtpResponse(response));
  }

  private void onOtpSuccess(LiveResponse response) {
    // Starts the view model countdown, whose ticks reach the live button through
    // updateLiveButtonCountdown; the interval comes from an integer resource.
    viewModel.startCountdown(getResources().getInteger(R.integer.on_card_otp_info_timer_interval));
    // Starts listening for the incoming SMS; its result arrives in onActivityResult.
    otpHelper.startSmsRetriever(null);

    InfoDialog.newInstance(
        getString(R.string.on_card_otp_info)).show(requireActivity().getSupportFragmentManager(), null);
    passwordText.requestFocus();
  }

  private void onOtpResponse(LiveResponse response) {
    // IN_PROGRESS updates keep the progress dialog up. Any other status closes it and lets the
    // response handler decide whether onOtpSuccess runs.
    if (response.getLiveStatus() != LiveResponseStatus.IN_PROGRESS) {
      progressDialog.dismiss();
      responseHandler.handleResponse(requireContext(), this::onOtpSuccess, response);
    }
  }

  private void showCardInfo(BankCard card) {
    panText.setText(getString(R.string.credit_etf_dsc, TextUtils2.groupWithSeparator(panNumber, 4, '-')));

    // A stored expiry is split as two year digits then two month digits, the same order
    // submitCardOtp joins them in. A missing card, or an expiry that is not exactly four
    // characters, leaves both fields unchanged.
    String expDate = card != null ? card.getExpirationDate() : null;
    if (expDate != null && expDate.length() == 4) {
      expirationYearText.setText(expDate.substring(0, 2));
      expirationMonthText.setText(expDate.substring(2, 4));
    }
  }

  private void updateLiveButtonCountdown(Integer countdown) {
    if (livePassButton != null) {
      // The remaining seconds are shown as minutes and remainder, so 125 becomes 2 and 5. While
      // the count is above zero the button stays disabled; at zero or below it gets its label back
      // and is enabled.
      if (countdown > 0) {
        livePassButton.setEnabled(false);
        livePassButton.setText(getString(R.string.card_live_counter, countdown / 60, countdown % 60));
      } else {
        livePassButton.setText(getString(R.string.card_live_button));
        livePassButton.setEnabled(true);
      }
    }
  }

  private void onLiveButtonClick(View view) {
    submitCardOtp(actionType);
  }

  /**
   * The year is the part before the first slash without its first two characters, and the month is
   * the part after it, so an input of 1234/56 yields 34 and 56.
   */
  private void setExpirationFromPicker(String date) {
    String[] parts = date.split("/");
    expirationYearText.setText(parts[0].substring(2));
    expirationMonthText.setText(parts[1]);
  }

  public static CardInfoDialog newInstance(
      String panNumber, CardOTPPasswordType actionType, OtpCallback otpCallback) {
    final CardInfoDialog fragment = new CardInfoDialog();

    // The PAN and the action's enum name go into the arguments so onCreateView can read them back;
    // the callback is kept only in the field.
    final Bundle args = new Bundle();
    args.putString("PAN", panNumber);
    args.putString("Action", actionType.name());
    fragment.setArguments(args);
    fragment.otpCallback = otpCallback;

    return fragment;
  }

  public static CardInfoDialog newInstanceWithListener(
      String panNumber,
      CardOTPPasswordType actionType,
      OtpCallback otpCallback,
      DialogInterface.OnDismissListener dismissListener) {
    final CardInfoDialog fragment = new CardInfoDialog();

    final Bundle args = new Bundle();
    args.putString("PAN", panNumber);
    args.putString("Action", actionType.name());
    fragment.setArguments(args);
    fragment.otpCallback = otpCallback;
    fragment.dismissListener = dismissListener;

    return fragment;
  }

  @SuppressLint("RestrictedApi")
  @Override
  public void setupDialog(Dialog dialog, int style) {
    super.setupDialog(dialog, style);

    // Inflates getLayoutResId, so a subclass that overrides it replaces the whole sheet's layout.
    // Views are bound against the dialog, not against a returned view.
    View contentView = View.inflate(getContext(), getLayoutResId(), null);
    dialog.setContentView(contentView);

    dialog.setCanceledOnTouchOutside(true);

    ButterKnife.bind(this, dialog);
    otpHelper = new SmsRetrieverHelper(this);
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);

    String messageBody =
            SmsRetrieverHelper.Companion.getSmsMessage(requestCode, resultCode, data);
    // getSmsMessage gives nothing for unrelated results. A code is written only when one can be
    // extracted from a non-empty message.
    if (messageBody != null && !messageBody.isEmpty()) {
      String code = TextUtils2.extractVerificationCode(messageBody);
      if (code != null) {
        passwordText.setText(code);
      }
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

    if (savedInstanceState != null) {
      panNumber = savedInstanceState.getString("PAN");
      actionType = savedInstanceState.getString("Action") != null ?
          CardOTPPasswordType.valueOf(savedInstanceState.getString("Action")) :
          CardOTPPasswordType.BALANCE_REQUEST;
    }

    // Arguments are read after saved state, so when both are present the arguments' values win.
    Bundle args = getArguments();
    if (args != null) {
      panNumber = args.getString("PAN");
      actionType = args.getString("Action") != null ?
          CardOTPPasswordType.valueOf(args.getString("Action")) :
          CardOTPPasswordType.BALANCE_REQUEST;
    }

    // Scoped to the activity, so other fragments of the same activity that ask for
    // CardInfoViewModel get the same instance and countdown.
    viewModel = new ViewModelProvider(requireActivity(), viewModelFactory).get(CardInfoViewModel.class);

    viewModel.getCard(panNumber).observe(this, card -> showCardInfo(card));
    viewModel.countdown.observe(this, countdown -> updateLiveButtonCountdown(countdown));

    progressDialog = ViewUtils.createProgressDialog(requireContext(), false, getString(R.string.show_your_password_on_card));

    // livePassButton is an optional binding and may be absent from the layout, so every use of it
    // is guarded.
    if (livePassButton != null) {
      livePassButton.setOnClickListener(this::onLiveButtonClick);
      livePassButton.setVisibility(
          this.actionType == CardOTPPasswordType.BLOCK ? View.GONE : View.VISIBLE);
    }

    // The content was already set on the dialog in setupDialog, so the default view is returned.
    return super.onCreateView(inflater, container, savedInstanceState);
  }

  protected int getLayoutResId() {
    return R.layout.bottom_sheet_card_info;
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // otpHelper exists only once setupDialog has run.
    if (otpHelper != null) {
      otpHelper.unregister(requireContext());
    }
  }

  /**
   * Rebuilds the expiry in year-then-month order and hands the PAN and the raw field texts to the
   * callback. Does nothing when no callback is set.
   */
  protected void notifyOtpSubmitted() {
    if (otpCallback != null) {
      String expirationDate = expirationYearText.getText().toString() + expirationMonthText.getText().toString();
      otpCallback.onOtpSubmitted(panNumber, expirationDate,
          cvv2Text.getText().toString(), passwordText.getText().toString());
    }
  }

  /**
   * Applies the same checks as submitCardOtp in the same order, then also requires a password. The
   * first failure shows its toast and returns false.
   */
  protected boolean validateInputs() {
    // warn users if any input is blank
    String cvv2 = cvv2Text.getText().toString();
    String expirationDate = expirationYearText.getText().toString() + expirationMonthText.getText().toString();
    String password = passwordText.getText().toString();

    if (cvv2.isEmpty()) {
      new CustomToast(getContext(), getString(R.string.card_cvv2_is_null));
      return false;
    }
    if (expirationDate.isEmpty()) {
      new CustomToast(getContext(), getString(R.string.card_expiration_date_is_null));
      return false;
    }
    if (expirationDate.length() != 4) {
      new CustomToast(getContext(), getString(R.string.card_expiration_date_is_invalid));
      return false;
    }
    if (password.isEmpty()) {
      new CustomToast(getContext(), getString(R.string.card_password_is_null));
      return false;
    }
    return true;
  }

  @OnClick protected void onAccept(View view) {
    ViewUtils.hideKeyboard(requireActivity(), requireActivity().getCurrentFocus());

    // On failure the dialog stays open. dismiss() and the callback run only when every field validates.
    if (!validateInputs()) {
      return;
    }

    dismiss();
    // The callback runs after dismiss and reads its values from the bound fields.
    notifyOtpSubmitted();
  }

  @OnClick protected void onExpirationSectionClick(View view) {
    Calendar calendar = Calendar.getInstance();
    DatePickerDialogFragment.newInstance(getString(R.string.date_select),
        calendar,
        false, this::setExpirationFromPicker)
        .show(getChildFragmentManager(), "date");

    // Focus moves to the password field while the picker is open; the picked date reaches the
    // expiry fields through setExpirationFromPicker.
    passwordText.requestFocus();
  }

  @OnClick protected void onReject(View view) {
    ViewUtils.hideKeyboard(requireActivity(), requireActivity().getCurrentFocus());
    // Unlike onAccept, rejecting skips validation and reports the dismissal to the listener with a
    // null dialog.
    dismiss();

    if (dismissListener != null) {
      dismissListener.onDismiss(null);
    }
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    // Only the PAN is saved; the action is recovered from the arguments, or else defaults to
    // BALANCE_REQUEST.
    outState.putString("PAN", panNumber);
  }

  /**
   * Receives the PAN, the four-character expiry, the CVV2 and the password after a successful
   * accept.
   */
  public interface OtpCallback {
    void onOtpSubmitted(String pan, String expiration, String cvv2, String password);
  }
}
