/*
 * Drives the charge-PIN screen end to end against the test server: a bank login, opening the
 * screen from the card's services, picking a PIN option, and then paying. One test pays with the
 * card's PIN and the other with a deposit's transfer password. Each test then reads the deposit's
 * balance on the server, so a purchase must debit the PIN's price and a refusal must leave the
 * balance as it was.
 */
package co.dalvevel.izmb.charge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import co.dalvevel.izmb.AppTest;
import co.dalvevel.izmb.R;
import co.dalvevel.izmb.StartApp;
import co.dalvevel.izmb.ui.charge.ChargePinActivity;
import co.dalvevel.izmb.ui.charge.pin.purchase.ReceiptActivity;

import java.io.File;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

/** A charge PIN bought with the customer's card, and then found among the PINs bought; one from a deposit needs its transfer password. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ChargePinTest extends AppTest {
    @Test
    public void aPinBoughtByCardLowersItsDepositAndIsListedAmongThePinsBought() throws Exception {
        Activity main = StartApp.bankLogin(StartApp.register(server), "rezaei", "Rz@12345");
        Activity charge = Services.openFromCard(main, main.getString(R.string.charge_pin));
        // The source spinner may still be empty right after the screen opens; waitForSources idles
        // the main looper for up to 200 × 50 ms until it lists a source.
        Charge.waitForSources(charge.findViewById(R.id.depositsSpinner));
        assertTrue(StartApp.waitForText(charge, "شارژ همراه اول"));

        RecyclerView options = charge.findViewById(android.R.id.list);
        // Row 1 is the option that the balance check below expects to cost 20,000.
        options.findViewHolderForAdapterPosition(1).itemView.performClick();
        // If the bank shows an error, payByCard returns the charge screen itself, so the class
        // check below also fails on a refusal.
        Activity receipt = Charge.payByCard(charge, "54321");

        assertEquals(ReceiptActivity.class, receipt.getClass());
        String pin = receipt.getIntent().getStringExtra("PinCode");
        assertTrue(StartApp.waitForText(receipt, pin));
        StartApp.screenshot(receipt, new File("target/screenshots/charge-pin-receipt.png"));
        // Expected balance: 152,450,000 − 20,000 = 152,430,000.
        assertEquals(152450000 - 20000, server.bank().balance("1101-810-2345671-1"));

        Activity again = Services.openFromCard(main, main.getString(R.string.charge_pin));
        // A fresh screen is opened so the bought PINs are listed again; page 0 is where the new
        // PIN is expected.
        again.<ViewPager>findViewById(R.id.pager).setCurrentItem(0);
        assertTrue(StartApp.waitForText(again, pin));
        StartApp.screenshot(again, new File("target/screenshots/charge-pin-history.png"));
    }

    @Test
    public void aPinFromADepositWithAWrongTransferPasswordIsRefused() throws Exception {
        Activity main = StartApp.bankLogin(StartApp.register(server), "rezaei", "Rz@12345");
        // Opened from the deposit's row instead of the card, so the source is a deposit and
        // payment asks for a transfer password rather than a card PIN.
        Activity charge = StartApp.openService(StartApp.openRow(main, "1101-810-2345671-1"), main.getString(R.string.charge_pin));
        Charge.waitForSources(charge.findViewById(R.id.depositsSpinner));
        assertTrue(StartApp.waitForText(charge, "شارژ همراه اول"));

        charge.<RecyclerView>findViewById(android.R.id.list).findViewHolderForAdapterPosition(1).itemView.performClick();
        StartApp.transferPassword(charge, server, "11111");
        assertTrue(StartApp.waitFor(() -> StartApp.errorShown(charge) != null));
        assertTrue(StartApp.errorShown(charge).contains("رمز انتقال وجه اشتباه است"));
        // A refused payment leaves the starting balance untouched.
        assertEquals(152450000, server.bank().balance("1101-810-2345671-1"));
    }
}
