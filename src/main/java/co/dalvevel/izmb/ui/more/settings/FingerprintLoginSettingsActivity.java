/*
 * Settings screen for fingerprint login. The switch starts on only when both a Username and a
 * Password setting are stored. Turning it on starts BankLoginActivity for a result, and a
 * successful result saves the returned credentials through the view model; turning it off clears
 * them. onResume checks the device each time the screen comes forward and shows an error text in
 * place of the switch when fingerprint login cannot be used. viewModelFactory must be set before
 * onCreate.
 */
package co.dalvevel.izmb.ui.more.settings;

import android.app.KeyguardManager;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.SwitchCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.hardware.fingerprint.FingerprintManagerCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.ui.common.BaseActivity;
import co.dalvevel.izmb.ui.login.BankLoginActivity;

import dagger.android.support.HasSupportFragmentInjector;

import dagger.android.AndroidInjector;

import co.dalvevel.izmb.widget.CustomToast;

public class FingerprintLoginSettingsActivity extends BaseActivity implements HasSupportFragmentInjector {

    @BindView(R.id.errorText)
    TextView errorText;
    @BindView(R.id.fingerprintLayout)
    View fingerprintLayout;
    @BindView(R.id.fingerprintLoginSwitch)
    SwitchCompat fingerprintLoginSwitch;

    ViewModelProvider.Factory viewModelFactory;
    private ShortcutSettingsViewModel settingsViewModel;
    private FingerprintManagerCompat fingerprintManager;
    private KeyguardManager keyguardManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fingerprint_login);

        ButterKnife.bind(this);

        fingerprintManager = FingerprintManagerCompat.from(this);
        keyguardManager = (KeyguardManager) getSystemService(KEYGUARD_SERVICE);

        settingsViewModel = new ViewModelProvider(this, viewModelFactory).get(ShortcutSettingsViewModel.class);

        fingerprintLoginSwitch.setTypeface(ResourcesCompat.getFont(this, R.font.orxbold));
        fingerprintLoginSwitch.setChecked(settingsViewModel.hasSetting("Username") && settingsViewModel.hasSetting("Password"));
        // Attached after setChecked so the initial state does not launch the login screen.
        fingerprintLoginSwitch.setOnCheckedChangeListener(this::onFingerprintSwitchChanged);
    }

    @Override
    protected void onResume() {
        super.onResume();


        // The checks run in this order, and the first failure decides the message: no scanner,
        // then no secure lock screen, then no enrolled fingerprints. Running them on each resume
        // means a change made while the screen was in the background shows when it returns.
        if (!fingerprintManager.isHardwareDetected()) {
            errorText.setText(getString(R.string.no_fingerprint_scanner));
            errorText.setVisibility(View.VISIBLE);
            fingerprintLayout.setVisibility(View.GONE);
        } else if (!keyguardManager.isKeyguardSecure()) {
            // %n puts the hint on its own line below the reason.
            errorText.setText(String.format("%s%n%s", getString(R.string.fingerprint_lock_not_enabled), getString(R.string.open_lock_settings)));
            errorText.setVisibility(View.VISIBLE);
            fingerprintLayout.setVisibility(View.GONE);
        } else if (!fingerprintManager.hasEnrolledFingerprints()) {
            errorText.setText(String.format("%s%n%s", getString(R.string.no_fingerprints), getString(R.string.open_finger_print_lock_settings)));
            errorText.setVisibility(View.VISIBLE);
            fingerprintLayout.setVisibility(View.GONE);
        } else {
            errorText.setVisibility(View.GONE);
            fingerprintLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public AndroidInjector<Fragment> supportFragmentInjector() {
        return null;
    }

    private void onFingerprintSwitchChanged(CompoundButton compoundButton, boolean isChecked) {
        if (isChecked) {
            // Request code 1001 ties the result back to onActivityResult; the FromSettings extra
            // is passed to the login screen.
            startActivityForResult(
                    new Intent(this, BankLoginActivity.class)
                            .putExtra("FromSettings", true),
                    1001);

        } else {
            settingsViewModel.saveString("Username", null);
            settingsViewModel.saveString("Password", null);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The else below belongs to the resultCode check, so it handles any non-OK result for
        // request 1001.
        if (requestCode == 1001)
            if (resultCode == RESULT_OK) {
                // An OK result without data leaves the switch on and saves nothing.
                if (data != null) {
                    String username = data.getStringExtra("Username");
                    String password = data.getStringExtra("Password");

                    settingsViewModel.saveString("Username", username);
                    settingsViewModel.saveString("Password", password);

                    new CustomToast(this, getString(R.string.message_fingerprint_setup_complete, username), Toast.LENGTH_LONG);

                    // Only when this screen was opened with a Login extra does it report OK to its
                    // caller and close; otherwise it stays open.
                    if (getIntent().hasExtra("Login")) {
                        setResult(RESULT_OK);
                        finish();
                    }
                }
            } else {
                // Unchecking fires onFingerprintSwitchChanged with false, which also saves null
                // for both Username and Password.
                fingerprintLoginSwitch.setChecked(false);
                new CustomToast(this, getString(R.string.message_fingerprint_setup_failed));
            }
    }
}
