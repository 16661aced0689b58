/*
 * Buys an internet package for a mobile number and pays by card. The first purchase click loads
 * the package info. Three option screens then pick the SIM type, period and package, and the
 * second purchase click pays. The test checks the receipt's number and follow-up code and the
 * debit on the server.
 */
package co.dalvevel.izmb.charge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import co.dalvevel.izmb.AppTest;
import co.dalvevel.izmb.R;
import co.dalvevel.izmb.StartApp;
import co.dalvevel.izmb.ui.charge.InternetPackageActivity;
import co.dalvevel.izmb.ui.charge.internetpackage.InternetPackageReceiptActivity;
import co.dalvevel.izmb.widget.CustomSlider;

import java.io.File;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

/** An internet package for a number: its operator, SIM type, duration and package, paid by card. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class InternetPackageTest extends AppTest {
    @Test
    public void aMonthlyPackageBoughtByCardLowersItsDepositAndShowsTheReceipt() throws Exception {
        Activity main = StartApp.bankLogin(StartApp.register(server), "rezaei", "Rz@12345");
        Activity internet = Services.openFromCard(main, main.getString(R.string.internet));
        Charge.waitForSources(internet.findViewById(R.id.depositsSpinner));

        internet.<EditText>findViewById(R.id.recipientMobile).setText("09351112233");
        // The operator slider is never set by hand; typing the number is expected to have moved it
        // to position 1.
        assertEquals(1, internet.<CustomSlider>findViewById(R.id.operatorSlider).getPosition());
        shadowOf(Looper.getMainLooper()).idle();
        // This first click loads package info rather than paying; the loop waits up to 200 × 50 ms
        // for packageInfo to become visible.
        internet.findViewById(R.id.purchase).performClick();
        for (int i = 0; i < 200 && internet.findViewById(R.id.packageInfo).getVisibility() != View.VISIBLE; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }

        // Each choose opens an options screen for a result, taps a row and hands the choice back;
        // positions 0, 2, 0 lead to the package name asserted below.
        Charge.choose(internet, R.id.simType, 0);
        Charge.choose(internet, R.id.period, 2);
        Charge.choose(internet, R.id.packageType, 0);
        assertEquals("بسته 20 گیگ ماهانه ایرانسل", internet.<EditText>findViewById(R.id.packageType).getText().toString());

        shadowOf(Looper.getMainLooper()).idle();
        // The second click, with a package chosen, starts the payment.
        internet.findViewById(R.id.purchase).performClick();
        Activity receipt = Charge.payByCard(internet, "54321");

        assertEquals(InternetPackageReceiptActivity.class, receipt.getClass());
        assertTrue(StartApp.waitForText(receipt, "09351112233"));
        assertTrue(StartApp.waitForText(receipt, receipt.getIntent().getStringExtra("FollowupCode")));
        StartApp.screenshot(receipt, new File("target/screenshots/internet-package-receipt.png"));
        // Expected balance: 152,450,000 − 400,000 = 152,050,000.
        assertEquals(152450000 - 400000, server.bank().balance("1101-810-2345671-1"));
    }
}
