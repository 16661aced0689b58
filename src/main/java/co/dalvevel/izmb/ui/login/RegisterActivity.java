/*
 * Collects a mobile number, starts registration through SessionViewModel, and then opens
 * VerificationActivity with the returned number, UUID and first-login flag. The input and button
 * stay disabled until the biometric-enabled observation delivers a response with data. The
 * keyboard's Go action and the button both lead to the same validation, which shows a toast for a
 * bad number or calls register. register shows a progress dialog that the success or error
 * callback dismisses.
 */
package co.dalvevel.izmb.ui.login;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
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

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.api.model.profile.RegisterResponse;
import co.dalvevel.izmb.model.LiveResponse;
import co.dalvevel.izmb.widget.CustomToast;

import app.helpers.ViewUtils;

import app.auth.login.SessionViewModel;

import dagger.android.support.HasSupportFragmentInjector;
import dagger.android.AndroidInjector;

public class RegisterActivity extends AppCompatActivity implements HasSupportFragmentInjector {

    private SessionViewModel vm;

    @BindView(R.id.registerEditText)
    EditText mobileNumberText;

    @BindView(R.id.registerButton)
    Button registerButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131558501);
        ButterKnife.bind(this);
        vm = new ViewModelProvider(this, viewModelFactory).get(SessionViewModel.class);
        mobileNumberText.setOnEditorActionListener(this::onEditorAction);
        registerButton.setOnClickListener(this::onRegisterClick);

        mobileNumberText.setEnabled(false);
        registerButton.setEnabled(false);
        // A null response or null data leaves both the field and the button disabled.
        vm.observeBiometricEnabled().observe(this, this::handleLoadResponse);
    }

    /**
     * Only the Go action is validated and reported as handled; other actions return false so the
     * system handles them.
     */
    private boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        boolean handled = false;
        if (actionId == EditorInfo.IME_ACTION_GO) {
            validateMobile(mobileNumberText.getText().toString());
            handled = true;
        }
        return handled;
    }

    private void onRegisterClick(View view) {
        validateMobile(mobileNumberText.getText().toString());
    }


    // Accepts only 11-digit mobile numbers with a known operator prefix
    private void validateMobile(String number) {
        // Example: "09121234567" has 11 characters and starts with "091", so it is registered;
        // "9121234567" has 10 characters and shows the error toast.
        if (number.length() == 11 &&
                (number.startsWith("090") ||
                number.startsWith("091") ||
                number.startsWith("092") ||
                number.startsWith("093") ||
                number.startsWith("099")))
        {
            register(number);
        } else {
            new CustomToast(this, getString(2131952208)).show();
        }
    }

    private void handleLoadResponse(LiveResponse response) {
        if (response != null && response.getData() != null) {
            mobileNumberText.setEnabled(true);
            registerButton.setEnabled(true);
        }
    }

    /**
     * The dialog is dismissed first; only a RegisterResponse leads on, and this activity finishes
     * right after starting VerificationActivity.
     */
    private void onRegisterSuccess(ProgressDialog p, Object response) {
        p.dismiss();
        if (response instanceof RegisterResponse) {
            RegisterResponse result = (RegisterResponse)response;
            startActivityForResult(new Intent(this, VerificationActivity.class)
                            .putExtra("Number", result.getMobileNumber())
                            .putExtra("UUID", result.getUuid())
                            .putExtra("IsFirstLogin", result.isFirstLogin()),
                    1002);
            finish();
        }
    }

    private void onRegisterError(ProgressDialog p, Throwable error) {
        p.dismiss();
        new CustomToast(this, error.getMessage()).show();
    }

    /**
     * Hides the keyboard and shows a progress dialog, then hands that same dialog to both
     * callbacks so whichever one runs dismisses it.
     */
    private void register(String number) {
        ViewUtils.hideKeyboard(this, getCurrentFocus());
        ProgressDialog p = ViewUtils.createProgressDialog(this, false, getString(2131952837));
        p.show();
        vm.startRegistration(
                number,
                r -> onRegisterSuccess(p, r),
                e -> onRegisterError(p, e));
    }

    ViewModelProvider.Factory viewModelFactory;

    @Override
    public AndroidInjector<Fragment> supportFragmentInjector() {
        return null;
    }
}
