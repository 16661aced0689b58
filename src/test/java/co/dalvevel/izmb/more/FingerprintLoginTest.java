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

import java.security.Security;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;

import co.dalvevel.izmb.AppTest;
import co.dalvevel.izmb.R;
import co.dalvevel.izmb.StartApp;
import co.dalvevel.izmb.ui.login.BankLoginActivity;
import co.dalvevel.izmb.ui.login.FingerprintLoginDialogFragment;
import co.dalvevel.izmb.ui.more.settings.FingerprintLoginSettingsActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowFingerprintManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Fingerprint login: its setting, from the more tab's settings, with Robolectric's fingerprint
 * manager standing in for the sensor (and PhoneKeyStore for the phone's keystore, which Robolectric
 * lacks), asks for a fingerprint first, then keeps the credentials a bank login from it confirmed;
 * the bank login then asks for the fingerprint and logs in with them.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FingerprintLoginTest extends AppTest {

    @Before
    public void addKeyStore() {
        Security.addProvider(new PhoneKeyStore());
    }

    @After
    public void removeKeyStore() {
        Security.removeProvider("AndroidKeyStore");
    }


    @Test
    public void fingerprintLoginTurnedOnInSettingsLogsInWithTheFingerprint() throws Exception {
        Activity main = StartApp.register(server);
        Context app = RuntimeEnvironment.getApplication();
        // the phone has a sensor and, set up while the app is open, a screen lock; no fingerprint yet
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_FINGERPRINT, true);
        ShadowFingerprintManager sensor = Shadow.extract(app.getSystemService(FingerprintManager.class));
        sensor.setIsHardwareDetected(true);
        shadowOf(app.getSystemService(KeyguardManager.class)).setIsKeyguardSecure(true);
        MoreTab.open(main);
        Activity settings = StartApp.tapWidget(main, main.getString(R.string.settings));
        Activity fingerprint = StartApp.tapWidget(settings, main.getString(R.string.fingerprint_login));
        assertEquals(FingerprintLoginSettingsActivity.class, fingerprint.getClass());
        assertTrue(fingerprint.<TextView>findViewById(R.id.errorText).getText().toString().startsWith(main.getString(R.string.no_fingerprints)));
        assertEquals(View.GONE, fingerprint.findViewById(R.id.fingerprintLayout).getVisibility());

        // a fingerprint enrolled, the screen opened again shows the switch
        sensor.setDefaultFingerprints(1);
        fingerprint.finish();
        fingerprint = StartApp.tapWidget(settings, main.getString(R.string.fingerprint_login));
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
        Activity again = StartApp.tapWidget(settings, main.getString(R.string.fingerprint_login));
        assertTrue(again.<SwitchCompat>findViewById(R.id.fingerprintLoginSwitch).isChecked());
        again.finish();

        // that login stays open: the user logs out from the bank tab
        main.findViewById(R.id.btn_login).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // the next bank login asks for the fingerprint at once; the sensor reads it
        main.findViewById(R.id.btn_login).performClick();
        login = StartApp.follow(main);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(((AppCompatActivity) login).getSupportFragmentManager().getFragments().get(0) instanceof FingerprintLoginDialogFragment);
        sensor.authenticationSucceeds();
        StartApp.returnResult(main, login, login.getIntent());
        assertTrue(login.isFinishing());
        // logged in with the kept credentials: the customer's deposit shows
        assertTrue(StartApp.waitForText(main, "152,450,000"));
    }
}
