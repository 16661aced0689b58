package co.dalvevel.izmb.more;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import co.dalvevel.izmb.AppTest;
import co.dalvevel.izmb.R;
import co.dalvevel.izmb.StartApp;
import co.dalvevel.izmb.ui.login.BankLoginActivity;
import co.dalvevel.izmb.ui.more.settings.FingerprintLoginSettingsActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowFingerprintManager;
import org.robolectric.shadows.ShadowToast;

/**
 * The fingerprint login setting, from the more tab's settings, with Robolectric's fingerprint
 * manager standing in for the sensor: it asks for a fingerprint first, then keeps the credentials
 * a bank login from it confirmed.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FingerprintLoginSettingTest extends AppTest {

    @Test
    public void fingerprintLoginIsTurnedOnWithTheCredentialsOfABankLogin() throws Exception {
        Activity main = StartApp.register(server);
        Context app = RuntimeEnvironment.getApplication();
        // the phone has a sensor and, set up while the app is open, a screen lock; no fingerprint yet
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_FINGERPRINT, true);
        ShadowFingerprintManager sensor = Shadow.extract(app.getSystemService(FingerprintManager.class));
        sensor.setIsHardwareDetected(true);
        shadowOf(app.getSystemService(KeyguardManager.class)).setIsKeyguardSecure(true);
        MoreTab.open(main);
        Activity settings = MoreTab.tap(main, main.getString(R.string.settings));
        Activity fingerprint = MoreTab.tap(settings, main.getString(R.string.fingerprint_login));
        assertEquals(FingerprintLoginSettingsActivity.class, fingerprint.getClass());
        assertTrue(fingerprint.<TextView>findViewById(R.id.errorText).getText().toString().startsWith(main.getString(R.string.no_fingerprints)));
        assertEquals(View.GONE, fingerprint.findViewById(R.id.fingerprintLayout).getVisibility());

        // a fingerprint enrolled, the screen opened again shows the switch
        sensor.setDefaultFingerprints(1);
        fingerprint.finish();
        fingerprint = MoreTab.tap(settings, main.getString(R.string.fingerprint_login));
        assertEquals(View.VISIBLE, fingerprint.findViewById(R.id.fingerprintLayout).getVisibility());

        // turning it on asks for a bank login, whose credentials it keeps
        SwitchCompat on = fingerprint.findViewById(R.id.fingerprintLoginSwitch);
        on.performClick();
        Activity login = StartApp.follow(fingerprint);
        assertEquals(BankLoginActivity.class, login.getClass());
        login.<EditText>findViewById(R.id.userName).setText("rezaei");
        login.<EditText>findViewById(R.id.password).setText("Rz@12345");
        login.findViewById(R.id.btnLogin).performClick();
        StartApp.returnResult(fingerprint, login, login.getIntent());
        assertEquals(main.getString(R.string.message_fingerprint_setup_complete, "rezaei"),
                ShadowToast.getLatestToast().getView().<TextView>findViewById(android.R.id.message).getText().toString());

        // opened again, the setting is on
        fingerprint.finish();
        Activity again = MoreTab.tap(settings, main.getString(R.string.fingerprint_login));
        assertTrue(again.<SwitchCompat>findViewById(R.id.fingerprintLoginSwitch).isChecked());
    }
}
