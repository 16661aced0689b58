/*
 * Two deposit transfers go through Flow.depositTransfer, each checked on the receipt and on the
 * test server's balances. One goes to a deposit of the same bank with the slider at 0, and one
 * goes to an IBAN with the slider at 1. The first test also reloads the main screen's deposits tab
 * to check that the new balance is shown.
 */
package co.dalvevel.izmb.transfer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import co.dalvevel.izmb.AppTest;
import co.dalvevel.izmb.R;
import co.dalvevel.izmb.StartApp;
import co.dalvevel.izmb.ui.transfer.ReceiptActivity;

import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

/** Deposit transfers from the bank services' widget: inside the bank, and to another bank's IBAN (PAYA). */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DepositTransferTest extends AppTest {
    @Test
    public void aTransferToADepositOfTheBankMovesTheAmountAndShowsItsReceipt() throws Exception {
        Activity main = StartApp.bankLogin(StartApp.register(server), "rezaei", "Rz@12345");
        Activity receipt = Flow.depositTransfer(main, server, "1101-810-2345671-1", 0, "1102-810-3456782-1", "1000000", "اجاره");
        assertEquals(ReceiptActivity.class, receipt.getClass());
        assertTrue(StartApp.waitForText(receipt, "مریم احمدی"));
        // the description typed, as the bank answers it
        assertEquals("اجاره", receipt.<TextView>findViewById(R.id.tvDescription).getText().toString());
        StartApp.screenshot(receipt, new java.io.File("target/screenshots/deposit-transfer-receipt.png"));
        // One million leaves the source, 152,450,000 − 1,000,000 = 151,450,000, which is the
        // figure the deposits page must show below.
        assertEquals(152_450_000L - 1_000_000L, server.bank().balance("1101-810-2345671-1"));
        assertEquals(48_700_000L + 1_000_000L, server.bank().balance("1102-810-3456782-1"));

        // the deposits page, reloaded from its last-update line, shows the new balance
        main.<TabLayout>findViewById(R.id.tabs).getTabAt(0).select();
        // Lets the tab switch settle before a view on that tab is tapped.
        Flow.idle();
        main.findViewById(R.id.last_update_date).performClick();
        assertTrue(StartApp.waitForText(main, "151,450,000"));
    }

    @Test
    public void aPayaTransferToAnotherBanksIbanTakesTheAmountAndShowsItsReceipt() throws Exception {
        Activity main = StartApp.bankLogin(StartApp.register(server), "rezaei", "Rz@12345");
        // Slider position 1 makes the destination an IBAN.
        Activity receipt = Flow.depositTransfer(main, server, "1101-850-2345671-2", 1, "IR980120000000004123456789", "20000000", "قسط");
        assertEquals(ReceiptActivity.class, receipt.getClass());
        assertTrue(StartApp.waitForText(receipt, "حسین کریمی"));
        assertTrue(StartApp.waitForText(receipt, "IR980120000000004123456789"));
        // Only the source balance is asserted: 3,200,000,000 − 20,000,000 = 3,180,000,000.
        assertEquals(3_200_000_000L - 20_000_000L, server.bank().balance("1101-850-2345671-2"));
    }
}
