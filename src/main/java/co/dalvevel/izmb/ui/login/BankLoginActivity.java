/*
 * Runs the login screen for typed and fingerprint credentials and the steps after a token arrives.
 * onCreate applies the saved theme, binds views and prepares fingerprint support; initLoginOptions
 * decides which buttons show and may open the fingerprint dialog at once. Typed and stored
 * credentials both go through loginWithCredentials, whose LiveData result reaches
 * handleLiveResponse; a temporary session detours through BankLoginTicketActivity. Both routes end
 * in onLoginSuccess, where the stored tokenResult selects a username-change dialog, a
 * password-change notice, an expiry warning or finishing. onActivityResult routes the screens
 * launched for these steps by request code.
 */
package co.dalvevel.izmb.ui.login;

import screen.HomeViewModel;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.hardware.fingerprint.FingerprintManagerCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.api.model.customer.TokenResponse;
import co.dalvevel.izmb.model.LiveResponse;
import co.dalvevel.izmb.model.LiveResponseStatus;
import co.dalvevel.izmb.ui.common.MyAlertDialog;
import co.dalvevel.izmb.ui.more.settings.FingerprintLoginSettingsActivity;
import co.dalvevel.izmb.widget.CustomToast;

import com.google.android.material.textfield.TextInputEditText;

import app.helpers.ViewUtils;
import app.helpers.ExternalIntents;
import app.helpers.SamsungMarshmallowCheck;

import app.auth.login.SessionViewModel;

import dagger.android.AndroidInjector;
import dagger.android.support.HasSupportFragmentInjector;

@SuppressLint("NonConstantResourceId")
public class BankLoginActivity extends AppCompatActivity implements HasSupportFragmentInjector, FingerprintLoginDialogFragment.AuthListener {

    /**
     * Request codes for startActivityForResult that onActivityResult switches on; 3013 is used
     * inline for the fingerprint settings screen.
     */
    private static final int LOGIN_SUCCESS = 1002;
    private static final int USERNAME_CHANGE_REQUESTED = 1003;
    private static final int PASSWORD_CHANGE_REQUESTED = 1004;
    private static final int PASSWORD_CHANGE_REQUESTED_NO_WARNING = 1005;

    /**
     * True when opened with the FromSettings extra; the screen then returns the credentials as its
     * result instead of running the post-login checks.
     */
    boolean fromSettings = false;

    @BindView(R.id.noLogin)
    Button noLoginServicesButton;
    @BindView(R.id.password)
    TextInputEditText passwordText;
    @BindView(R.id.userName)
    EditText usernameText;
    @BindView(R.id.setting)
    TextView setting;
    @BindView(R.id.fingerprintLogin)
    Button fingerprintLoginButton;

    HomeViewModel homeViewModel;

    SessionViewModel sessionViewModel;

    private ProgressDialog progressDialog;

    /**
     * Stays null when the device check in onCreate is true, which initLoginOptions treats as no
     * fingerprint support.
     */
    private FingerprintManagerCompat fingerprintManager;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The theme is set before super.onCreate so it applies to the layout inflated below.
        int theme = PreferenceManager.getDefaultSharedPreferences(this)
                .getInt("TransparentSelectedTheme", R.style.AppTheme_Default);
        setTheme(theme);

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bank_login);
        ButterKnife.bind(this);

        if (!SamsungMarshmallowCheck.isSamsungSdk23())
            fingerprintManager = FingerprintManagerCompat.from(this);

        initLoginOptions();

        passwordText.setOnEditorActionListener(this::onPasswordEditorAction);
    }

    private void initLoginOptions() {
        progressDialog = ViewUtils.createProgressDialog(this, false, getString(R.string.lbl_connecting_to_server));

        fromSettings = getIntent().getBooleanExtra("FromSettings", false);
        noLoginServicesButton.setText(getString(fromSettings ? R.string.lbl_cancel : R.string.btn_no_login));

        boolean hasData = false;
        boolean fingerprintEnabled = false;
        boolean canUseFingerprint = false;

        if (!SamsungMarshmallowCheck.isSamsungSdk23() && fingerprintManager != null) {
            // Both stored entries are needed; if either is missing, hasData stays false.
            hasData = sessionViewModel.isCertificateStored("Username") && sessionViewModel.isCertificateStored("Password");
            fingerprintEnabled = fingerprintManager.hasEnrolledFingerprints();
            canUseFingerprint = fingerprintManager.isHardwareDetected();
        }

        // The button shows, and the dialog opens immediately, only outside settings mode with
        // stored credentials and an enrolled fingerprint.
        fingerprintLoginButton.setVisibility(!fromSettings && hasData && fingerprintEnabled ? View.VISIBLE : View.GONE);
        if (!fromSettings && hasData && fingerprintEnabled)
            onFingerprintLoginClick();

        // Example: hardware present with nothing stored and not in settings mode shows the link,
        // while stored credentials or no hardware hide it.
        setting.setVisibility(hasData || fromSettings || !canUseFingerprint ? View.GONE : View.VISIBLE);
    }

    private boolean onPasswordEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        // Only the Go action on the password keyboard submits; returning false leaves other
        // actions to default handling.
        if (i == EditorInfo.IME_ACTION_GO) {
            validateAndLogin(usernameText.getText().toString(), passwordText.getText().toString());

            return true;
        }
        return false;
    }

    @OnClick(R.id.fingerprintLogin)
    public void onFingerprintLoginClick() {
        FingerprintLoginDialogFragment fingerPrintLoginDialog = FingerprintLoginDialogFragment.newInstance();
        fingerPrintLoginDialog.show(getSupportFragmentManager(), null);
    }

    @OnClick(R.id.setting)
    public void onGoToSettingClick() {
        startActivityForResult(new Intent(BankLoginActivity.this, FingerprintLoginSettingsActivity.class).putExtra("Login", true), 3013);
    }

    @OnClick(R.id.btnLogin)
    public void onLoginClick() {
        validateAndLogin(usernameText.getText().toString(), passwordText.getText().toString());
    }

    @OnClick(R.id.noLogin)
    public void onNoLoginClick() {
        finish();
    }

    @Override
    public AndroidInjector<Fragment> supportFragmentInjector() {
        return null;
    }

    private void validateAndLogin(String username, String password) {

        // Username must be 5 to 32 characters and password 8 to 32, both non-empty; a 4-character
        // username or a 33-character password returns here without a request.
        if (TextUtils.isEmpty(username)) {
            new CustomToast(this, getString(R.string.error_empty_username)).show();
            return;
        } else if (username.length() < 5 || username.length() > 32) {
            new CustomToast(this, getString(R.string.error_invalid_username));
            return;
        }

        if (TextUtils.isEmpty(password)) {
            new CustomToast(this, getString(R.string.error_empty_password));
            return;
        } else if (password.length() < 8 || password.length() > 32) {
            new CustomToast(this, getString(R.string.error_invalid_password));
            return;
        }


        loginWithCredentials(username, password);
    }

    private void confirmBeforeContinue(String name, Runnable next) {
        // When a different user is signed in, the flow waits on a non-cancelable dialog naming the
        // old user and OK runs next; otherwise next runs immediately.
        if (sessionViewModel.isDifferentUser(name)) {
            DialogFragment cd = MyAlertDialog.create(
                    getString(R.string.important),
                    getString(R.string.msg_logout_old_user, homeViewModel.getUser().getUsername()),
                    null, getString(R.string.lbl_OK), null,
                    dialog -> runAndDismiss(next, dialog));
            cd.setCancelable(false);
            cd.show(getSupportFragmentManager(), null);
        } else {
            next.run();
        }
    }

    private void loginWithCredentials(String username, String password) {
        ViewUtils.hideKeyboard(this, getCurrentFocus());

        progressDialog.show();

        LiveData<LiveResponse<TokenResponse>> result = sessionViewModel.requestToken(username, password);
        // A new observer is added for each attempt, tied to this activity's lifecycle.
        result.observe(this, new Observer<LiveResponse<TokenResponse>>() {
            @Override
            public void onChanged(@Nullable LiveResponse<TokenResponse> response) {
                handleLiveResponse(response, username, password);
            }
        });
    }

    private void handleLiveResponse(LiveResponse<TokenResponse> response, String username, String password) {
        // Null and IN_PROGRESS updates are ignored, so the progress dialog stays up until SUCCEED
        // or FAILED arrives.
        if (response == null || response.getLiveStatus() == LiveResponseStatus.IN_PROGRESS)
            return;


        progressDialog.dismiss();

        if (response.getLiveStatus() == LiveResponseStatus.SUCCEED) {
            TokenResponse data = response.getData();
            // Kept in tokenResult so onLoginSuccess can read the change and expiry flags,
            // including after the ticket screen returns.
            sessionViewModel.tokenResult.setValue(data);

            if (sessionViewModel.isTemporarySession(data))
                startTicketActivity(data.getName(), username, password, data.getTmpSessionId());
            else
                onLoginSuccess(data.getName(), username, password, data.getSessionID(), data.getEncryptCode());

        } else if (response.getLiveStatus() == LiveResponseStatus.FAILED) {
            new CustomToast(this, response.toCustomException().getMessage());
        }
    }

    private void startTicketActivity(String name, String username, String password, String token) {

        // Credentials travel to the ticket screen and come back in its result, which
        // onActivityResult passes to onLoginSuccess together with the returned token and
        // encrypted_token.
        startActivityForResult(new Intent(this, BankLoginTicketActivity.class)
                .putExtra("token", token)
                .putExtra("username", username)
                .putExtra("password", password)
                .putExtra("name", name), LOGIN_SUCCESS);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            // The ticket screen's result extras supply the token values here instead of those from
            // the first response.
            case LOGIN_SUCCESS:
                if (resultCode == RESULT_OK) {
                    onLoginSuccess(data.getStringExtra("name"), data.getStringExtra("username"), data.getStringExtra("password"), data.getStringExtra("token"), data.getStringExtra("encrypted_token"));
                }
                return;
            // After the username change page, OK goes straight to the password change page and any
            // other result shows the username dialog again.
            case USERNAME_CHANGE_REQUESTED:
                if (resultCode == RESULT_OK)
                    showPasswordChangeNotice(false);
                else
                    showUsernameChangeDialog();
                return;
            case PASSWORD_CHANGE_REQUESTED:
                if (resultCode == RESULT_OK) recreate();
                return;
            // OK recreates the screen for a fresh login; any other result brings the
            // required-password notice back.
            case PASSWORD_CHANGE_REQUESTED_NO_WARNING:
                if (resultCode == RESULT_OK) recreate();
                else showPasswordChangeNotice(true);
                return;
            // The fingerprint settings screen finished with OK, so this screen closes too.
            case 3013:
                if (resultCode == RESULT_OK) {
                    finish();
                }
        }
    }

    private void onLoginSuccess(String name, String username, String password, String token, String encryptedToken) {
        // Credentials are stored before any branch, so they are saved even when a change dialog
        // follows.
        sessionViewModel.storeCredentials(name, username, token, encryptedToken);

        // Settings mode hands username and password back to the caller and skips every check
        // below.
        if (fromSettings) {
            setResult(RESULT_OK, new Intent().putExtra("Username", username).putExtra("Password", password));
            finish();
            return;
        }

        TokenResponse tokenResult = sessionViewModel.tokenResult.getValue();

        // Checks run in order and the first match returns: username change, then password change,
        // then expiry warning.
        if (tokenResult != null) {
            if (tokenResult.isUsernameChangeRequired()) {
                showUsernameChangeDialog();
                return;
            }

            if (tokenResult.isPasswordChangeRequired()) {
                showPasswordChangeNotice(true);
                return;
            }

            // The warning covers 1 to 14 days left: 14 warns, while 15 or 0 skip to the user
            // confirmation.
            if (tokenResult.getPasswordChangeDaysLeft() <= 14 && tokenResult.getPasswordChangeDaysLeft() > 0) {
                showPasswordExpiryWarning(tokenResult.getName(), tokenResult.getPasswordChangeDaysLeft());
                return;
            }
        }

        // With nothing left to handle, the different-user confirmation runs and then the screen
        // finishes.
        confirmBeforeContinue(name, this::finish);
    }

    private void showUsernameChangeDialog() {
        // Cancel closes the dialog and refreshes the customer, leaving this screen open; OK opens
        // the username link with USERNAME_CHANGE_REQUESTED.
        DialogFragment dialog = MyAlertDialog.createWithCancelable(
                getString(R.string.attention),
                getString(R.string.msg_username_requires_change),
                getString(R.string.lbl_cancel),
                getString(R.string.lbl_OK),
                this::dismissAndRecheck,
                this::dismissAndLaunchSettings,
                false);
        dialog.show(getSupportFragmentManager(), null);
    }

    private void showPasswordChangeNotice(boolean required) {
        // When not required, the change page opens directly without a dialog, as happens after a
        // completed username change.
        Runnable action = this::launchPasswordChange;
        if (!required) {
            action.run();
            return;
        }

        DialogFragment dialog = MyAlertDialog.createWithCancelable(
                getString(R.string.attention),
                getString(R.string.msg_password_requires_change),
                getString(R.string.lbl_cancel),
                getString(R.string.lbl_OK),
                this::dismissAndRetry,
                dialog1 -> dismissAndRunAction(action, dialog1),
                false);
        dialog.show(getSupportFragmentManager(), null);
    }

    private void showPasswordExpiryWarning(String name, int daysLeft) {
        // Cancel continues the login through confirmBeforeContinue; OK opens the password link
        // with PASSWORD_CHANGE_REQUESTED, whose OK result recreates the screen.
        DialogFragment dialog = MyAlertDialog.createWithCancelable(
                getString(R.string.attention),
                getString(R.string.msg_password_expiry_warning, daysLeft),
                getString(R.string.lbl_cancel),
                getString(R.string.lbl_OK),
                dialog2 -> dismissAndContinue(name, dialog2),
                this::launchSettingsFromAlert,
                false);
        dialog.show(getSupportFragmentManager(), null);
    }

    private void dismissAndContinue(String name, MyAlertDialog dialog) {
        dialog.dismiss();
        confirmBeforeContinue(name, this::finish);
    }

    private void launchSettingsFromAlert(MyAlertDialog dialog) {
        startActivityForResult(ExternalIntents.createViewIntent(this, getString(R.string.app_settings_password_link)), PASSWORD_CHANGE_REQUESTED);
    }

    /**
     * The dialog parameter only fits the callback type and is not used.
     */
    private static void runAndDismiss(Runnable next, @SuppressWarnings("unused") MyAlertDialog dialog) {
        next.run();
    }

    private void dismissAndRetry(MyAlertDialog dialog) {
        dialog.dismiss();

        homeViewModel.refreshCustomer();
    }

    private static void dismissAndRunAction(Runnable next, MyAlertDialog dialog) {
        dialog.dismiss();
        next.run();
    }

    private void launchPasswordChange() {
        // With PASSWORD_CHANGE_REQUESTED_NO_WARNING, a non-OK return shows the required notice
        // again.
        startActivityForResult(ExternalIntents.createViewIntent(this, getString(R.string.app_settings_password_link)), PASSWORD_CHANGE_REQUESTED_NO_WARNING);
    }

    private void dismissAndLaunchSettings(MyAlertDialog dialog) {
        dialog.dismiss();
        startActivityForResult(ExternalIntents.createViewIntent(this, getString(R.string.app_settings_username_link)), USERNAME_CHANGE_REQUESTED);
    }

    private void dismissAndRecheck(MyAlertDialog dialog1) {
        dialog1.dismiss();

        homeViewModel.refreshCustomer();
    }

    /**
     * Callback from FingerprintLoginDialogFragment.AuthListener; logs in with the stored username
     * and password through loginWithCredentials, without validateAndLogin's length checks.
     */
    @Override
    @TargetApi(Build.VERSION_CODES.M)
    public void onAuthenticated() {
        String username = sessionViewModel.encryptValue("Username");
        String password = sessionViewModel.encryptValue("Password");
        // Both stored values must be present; otherwise no request is made.
        if (username != null && password != null) {
            new CustomToast(this, getString(R.string.lbl_login_with_username, username));
            loginWithCredentials(username, password);
        } else {
            new CustomToast(this, getString(R.string.no_authentication_found));
        }
    }
}
