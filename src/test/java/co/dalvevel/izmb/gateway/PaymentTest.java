/*
 * Exercises paying a merchant's purchase through the payment gateway. scanPurchase logs in, opens
 * the scanner service and hands a scanned code straight to the scanner fragment's result filter
 * through reflection, then follows to the payment screen. payByCard waits for the card list and
 * enters the card details through StartApp. The three tests cover a paid purchase with its receipt
 * and deduction, a refused PIN and an amount above the balance with the balance unchanged, and a
 * link opened before the bank login that logs in from the payment screen. dialogShows polls for
 * the server's answer shown in a dialog.
 */
package co.dalvevel.izmb.gateway;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import co.dalvevel.izmb.AppTest;
import co.dalvevel.izmb.R;
import co.dalvevel.izmb.StartApp;
import co.dalvevel.izmb.model.Deposit;
import co.dalvevel.izmb.ui.mpg.PaymentActivity;
import co.dalvevel.izmb.ui.mpg.PaymentGatewayReceiptActivity;
import co.dalvevel.izmb.util.scanner.GoogleBarcodeScannerFragment;

import java.io.File;
import java.lang.reflect.Field;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import scan.ScanResult;
import scan.ScanResultFilter;

/** A merchant's purchase paid through the bank's payment gateway: its code scanned from a deposit's services, paid by card. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PaymentTest extends AppTest {
    static final String DEPOSIT = "1101-810-2345671-1";

    /** Logs in, opens the scanner among the deposit's services, scans the merchant's code and returns the payment screen it opens. */
    private Activity scanPurchase(String ref) throws Exception {
        // The permissions are granted on the application before the scanner screen is opened.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        Activity main = StartApp.bankLogin(StartApp.register(server), "rezaei", "Rz@12345");
        FragmentActivity scanner = (FragmentActivity) StartApp.openService(StartApp.openRow(main, DEPOSIT), "اسکنر");
        // the camera is a device: the code it reads is handed to the scanner as its decoder's result
        Fragment camera = scanner.getSupportFragmentManager().findFragmentById(R.id.scanner_fragment)
                .getChildFragmentManager().findFragmentById(R.id.fragScanner);
        // The filter is read by reflection; getDeclaredField throws NoSuchFieldException if the
        // field is renamed.
        Field filter = GoogleBarcodeScannerFragment.class.getDeclaredField("resultFilter");
        filter.setAccessible(true);
        ((ScanResultFilter) filter.get(camera)).accept(new ScanResult("http://qr.payments.example/mpg?srv=mpg&m=110045&ref=" + ref));
        return StartApp.follow(scanner);
    }

    /** Picks the card, taps continue and enters its PIN2, CVV2 and expiry in CardInfoActivity, which hands them back. */
    private static void payByCard(Activity payment, String pin2) throws Exception {
        Spinner sources = payment.findViewById(R.id.spinner_sources);
        // The loop waits up to 600 passes of an idle plus 50 ms, about 30 s, for the card list to
        // fill. It carries on even if the list is still empty.
        for (int i = 0; i < 600 && sources.getCount() == 0; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        payment.findViewById(R.id.btn_continue).performClick();
        StartApp.cardInfo(payment, pin2);
    }

    @Test
    public void aScannedPurchaseIsPaidByCardAndItsAmountLeavesTheCardsDeposit() throws Exception {
        long before = server.bank().balance(DEPOSIT);
        // The balance is read before scanning, so the deduction check below is relative.
        Activity payment = scanPurchase("7730145521");
        assertEquals(PaymentActivity.class, payment.getClass());
        assertTrue(StartApp.waitForText(payment, "فروشگاه کتاب پارسه"));
        // The payment screen shows the amount unformatted, while the receipt shows it with
        // separators.
        assertTrue(StartApp.shows(payment.findViewById(R.id.tv_amount), "385000"));
        assertTrue(StartApp.shows(payment.findViewById(R.id.tv_terminalCode), "T0912"));

        // The test expects this PIN2 to be accepted.
        payByCard(payment, "54321");
        Activity receipt = StartApp.follow(payment);
        StartApp.screenshot(receipt, new File("target/screenshots/mpg-receipt.png"));
        assertEquals(PaymentGatewayReceiptActivity.class, receipt.getClass());
        assertTrue(StartApp.waitForText(receipt, "385,000"));
        assertTrue(StartApp.shows(receipt.getWindow().getDecorView(), "5057851023456780"));
        // the date stands in the row under the date's label, and no label shows a placeholder
        android.view.ViewGroup rows = receipt.findViewById(R.id.receiptList);
        boolean dated = false;
        for (int i = 0; i < rows.getChildCount(); i++)
            dated |= StartApp.shows(rows.getChildAt(i), receipt.getString(R.string.notif_detail_key_transfer_date)) && StartApp.shows(rows.getChildAt(i), "/");
        assertTrue(dated);
        // No row may show the raw format placeholder.
        assertFalse(StartApp.shows(rows, "%1$s"));
        // Exactly the purchase amount left the deposit: before − 385,000.
        assertEquals(before - 385_000, server.bank().balance(DEPOSIT));
    }

    @Test
    public void theGatewayRefusesAWrongPinAndMoreThanTheBalance() throws Exception {
        long before = server.bank().balance(DEPOSIT);
        Activity payment = scanPurchase("7730145608");
        // The test expects this purchase amount to exceed the card's balance.
        assertTrue(StartApp.waitForText(payment, "990000000"));
        payByCard(payment, "11111");
        assertTrue(dialogShows("اطلاعات کارت اشتباه است"));
        // The error dialog is dismissed so that dialogShows, which needs a showing dialog, cannot
        // match it again.
        ShadowDialog.getLatestDialog().dismiss();
        payByCard(payment, "54321");
        assertTrue(dialogShows("موجودی کافی نیست"));
        assertFalse(payment.isFinishing());
        // Neither refusal took any money.
        assertEquals(before, server.bank().balance(DEPOSIT));
    }

    @Test
    public void aPurchaseLinkOpenedBeforeTheBankLoginOffersTheLoginAndThenTheCards() throws Exception {
        // Only registration is done, so no cards are known yet.
        Activity main = StartApp.register(server);
        // the link opened from outside the app (e.g. a shop's page in the browser)
        main.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://qr.payments.example/mpg?srv=mpg&m=110045&ref=7730145521")));
        Activity payment = StartApp.follow(main);
        assertEquals(PaymentActivity.class, payment.getClass());
        assertTrue(StartApp.waitForText(payment, "فروشگاه کتاب پارسه"));
        assertEquals(View.VISIBLE, payment.findViewById(R.id.btn_addNewCard).getVisibility());
        // Before the bank login only the add-card button shows and the card sources are hidden.
        assertEquals(View.GONE, payment.findViewById(R.id.ll_sourceAccounts).getVisibility());

        payment.findViewById(R.id.btn_addNewCard).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_auto).performClick();
        // peekNextStartedActivity reads the login intent without removing it, so it can be
        // answered after the login.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        Activity login = StartApp.follow(payment);
        login.<EditText>findViewById(R.id.userName).setText("rezaei");
        login.<EditText>findViewById(R.id.password).setText("Rz@12345");
        login.findViewById(R.id.btnLogin).performClick();
        StartApp.returnResult(payment, login, started);
        // the customer's cards, as the login stores them
        Spinner sources = payment.findViewById(R.id.spinner_sources);
        assertTrue(StartApp.waitFor(() -> sources.getCount() > 0));
        assertEquals(View.VISIBLE, payment.findViewById(R.id.ll_sourceAccounts).getVisibility());
        // The card the login stores is selected first.
        assertEquals("5057851023456780", ((Deposit) sources.getSelectedItem()).getDepositNumber());
    }

    /** Waits (up to 30 s, for the server's answer) until a dialog shows the text. */
    private static boolean dialogShows(String text) throws Exception {
        // Each pass idles first, so a dialog posted by the server's answer is shown before the
        // check.
        for (int i = 0; i < 600; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                    && StartApp.shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text))
                return true;
            Thread.sleep(50);
        }
        return false;
    }
}
