/*
 * Donates to a charity from the screen opened through the deposit's services. A charity is picked
 * once the server's list fills its spinner, CARD is the source, and the PIN2 is entered through
 * BillFlow.payByCard. The tests check the receipt and DEPOSIT's balance against the BankServer
 * stub, including a toast when no amount is typed and the bank's refusal of an amount above the
 * balance.
 */
package co.dalvevel.izmb.bill;

import static co.dalvevel.izmb.bill.BillFlow.CARD;
import static co.dalvevel.izmb.bill.BillFlow.DEPOSIT;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import co.dalvevel.izmb.AppTest;
import co.dalvevel.izmb.R;
import co.dalvevel.izmb.StartApp;
import co.dalvevel.izmb.ui.charity.CharityActivity;
import co.dalvevel.izmb.ui.transfer.ReceiptActivity;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

/** Donating to one of the bank's charities, reached from a deposit's services. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CharityTest extends AppTest {

    @Before
    public void grantCamera() {
        BillFlow.grantCamera();
    }

    /** Waits (up to 10 s) for the spinner to be filled by the server's answer. */
    private static Spinner filled(Spinner spinner) throws Exception {
        // Polls at most 200 times with 50 ms sleeps. The spinner is returned even if it is still
        // empty, so the caller's asserts fail instead of this method.
        for (int i = 0; i < 200 && spinner.getCount() == 0; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        return spinner;
    }

    @Test
    public void aDonationByCardIsPaidToTheCharityPicked() throws Exception {
        Activity charity = BillFlow.openService(server, "نیکوکاری");
        assertEquals(CharityActivity.class, charity.getClass());
        Spinner charities = filled(charity.findViewById(R.id.charitiesSpinner));
        // The stub offers three charities; index 1 is the one whose name the receipt is later
        // checked for.
        assertEquals(3, charities.getCount());
        charities.setSelection(1);
        BillFlow.selectSource(charity.findViewById(R.id.depositsSpinner), CARD);
        charity.<EditText>findViewById(R.id.amountText).setText("50000");
        long before = server.bank().balance(DEPOSIT);

        Activity receipt = BillFlow.payByCard(charity, charity.findViewById(R.id.continueButton), "54321");
        StartApp.screenshot(receipt, new File("target/screenshots/charity-receipt.png"));
        assertEquals(ReceiptActivity.class, receipt.getClass());
        assertTrue(StartApp.waitForText(receipt, "انجمن حمایت از بیماران کلیوی"));
        // The followup code is checked only by its length, which must be 12 characters.
        assertEquals(12, receipt.<TextView>findViewById(R.id.followupCodeText).getText().length());
        assertEquals(before - 50_000, server.bank().balance(DEPOSIT));
    }

    @Test
    public void aDonationNeedsAnAmountAndTheBankRefusesMoreThanTheBalance() throws Exception {
        Activity charity = BillFlow.openService(server, "نیکوکاری");
        filled(charity.findViewById(R.id.charitiesSpinner));
        BillFlow.selectSource(charity.findViewById(R.id.depositsSpinner), CARD);
        // With no amount typed, continue only shows a toast and does not start card entry.
        charity.findViewById(R.id.continueButton).performClick();
        assertEquals(charity.getString(R.string.enter_amount_error), StartApp.toast());

        // 999,999,999 rials is more than the balance, so the bank refuses it with an error dialog
        // over the charity screen, and the balance must not change.
        charity.<EditText>findViewById(R.id.amountText).setText("999999999");
        long before = server.bank().balance(DEPOSIT);
        BillFlow.payByCard(charity, charity.findViewById(R.id.continueButton), "54321");
        assertTrue(StartApp.errorShown(charity).contains("موجودی کافی نیست"));
        assertEquals(before, server.bank().balance(DEPOSIT));
    }
}
