package co.dalvevel.izmb.transfer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import co.dalvevel.izmb.AppTest;
import co.dalvevel.izmb.R;
import co.dalvevel.izmb.StartApp;
import co.dalvevel.izmb.ui.transfer.ReceiptActivity;
import co.dalvevel.izmb.ui.transfer.booklet.BookletSignersActivity;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

/** A transfer from a joint deposit its owner may not withdraw from alone: a booklet for the deposit's signers. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BookletTransferTest extends AppTest {
    @Test
    public void aTransferFromAJointDepositWaitsForItsSignersAndMovesNoMoneyYet() throws Exception {
        Activity main = StartApp.bankLogin(StartApp.register(server), "rezaei", "Rz@12345");
        Activity signers = Flow.depositTransfer(main, server, "1101-830-2345671-3", 0, "1102-810-3456782-1", "1000000", "اجاره");
        assertEquals(BookletSignersActivity.class, signers.getClass());
        assertTrue(StartApp.waitForText(signers, "مریم احمدی"));
        StartApp.screenshot(signers, new java.io.File("target/screenshots/booklet-signers.png"));
        signers.findViewById(R.id.btnAccept).performClick();
        Activity receipt = StartApp.follow(signers);
        assertEquals(ReceiptActivity.class, receipt.getClass());
        assertTrue(StartApp.waitForText(receipt, "6001"));
        assertEquals(500_000_000L, server.bank().balance("1101-830-2345671-3"));
        assertEquals(48_700_000L, server.bank().balance("1102-810-3456782-1"));
    }
}
