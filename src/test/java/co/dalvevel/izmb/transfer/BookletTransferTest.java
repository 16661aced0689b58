/*
 * Checks that a transfer or batch from a joint deposit becomes a booklet. After the transfer
 * password the app shows the deposit's signers instead of a receipt, and the balances stay as
 * seeded. Money moves only after approveAndExecute has the signer approve booklet 6001 and its
 * creator execute it. The first test goes through Flow.depositTransfer, and the second reuses
 * BatchTransferTest's destinations and addRow. Both end in the same approve-then-execute sequence,
 * run on the same main activity.
 */
package co.dalvevel.izmb.transfer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import co.dalvevel.izmb.AppTest;
import co.dalvevel.izmb.R;
import co.dalvevel.izmb.StartApp;
import co.dalvevel.izmb.booklet.BookletTest;
import co.dalvevel.izmb.ui.transfer.ReceiptActivity;
import co.dalvevel.izmb.ui.transfer.booklet.BookletSignersActivity;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

/** A transfer from a joint deposit its owner may not withdraw from alone: a booklet for the deposit's signers. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BookletTransferTest extends AppTest {
    @Test
    public void aTransferFromAJointDepositWaitsForItsSignerAndMovesTheMoneyOnlyOnceApprovedAndExecuted() throws Exception {
        Activity main = StartApp.bankLogin(StartApp.register(server), "rezaei", "Rz@12345");
        // Flow.depositTransfer returns whatever screen follows the password. Here that is the
        // signers screen, not a receipt, because the source deposit cannot be drawn on by its
        // owner alone.
        Activity signers = Flow.depositTransfer(main, server, "1101-830-2345671-3", 0, "1102-810-3456782-1", "1000000", "اجاره");
        assertEquals(BookletSignersActivity.class, signers.getClass());
        assertTrue(StartApp.waitForText(signers, "مریم احمدی"));
        StartApp.screenshot(signers, new java.io.File("target/screenshots/booklet-signers.png"));
        signers.findViewById(R.id.btnAccept).performClick();
        Activity receipt = StartApp.follow(signers);
        assertEquals(ReceiptActivity.class, receipt.getClass());
        assertTrue(StartApp.waitForText(receipt, "6001"));
        // Both balances are still at their seeded values, so creating the booklet moved nothing.
        assertEquals(500_000_000L, server.bank().balance("1101-830-2345671-3"));
        assertEquals(48_700_000L, server.bank().balance("1102-810-3456782-1"));
        // Logs out and in twice on this same main activity, so main must still be the live screen
        // at this point.
        approveAndExecute(main, "6001");
        assertEquals(500_000_000L - 1_000_000L, server.bank().balance("1101-830-2345671-3"));
        assertEquals(48_700_000L + 1_000_000L, server.bank().balance("1102-810-3456782-1"));
    }

    @Test
    public void aBatchFromAJointDepositWaitsForItsSignerAndMovesEachAmountOnlyOnceApprovedAndExecuted() throws Exception {
        Activity main = StartApp.bankLogin(StartApp.register(server), "rezaei", "Rz@12345");
        Activity destinations = BatchTransferTest.destinations(main, "1101-830-2345671-3", "حقوق دی");
        BatchTransferTest.addRow(destinations, "1102-810-3456782-1", "2000000", "اجاره");
        BatchTransferTest.addRow(destinations, "1101-850-2345671-2", "3000000", null);
        destinations.findViewById(R.id.btn_continue).performClick();
        StartApp.transferPassword(destinations, server, "73915");
        Activity signers = StartApp.follow(destinations);
        assertEquals(BookletSignersActivity.class, signers.getClass());
        assertTrue(StartApp.waitForText(signers, "مریم احمدی"));
        signers.findViewById(R.id.btnAccept).performClick();
        Activity receipts = StartApp.follow(signers);
        assertTrue(StartApp.waitForText(receipts, "1101-850-2345671-2"));
        // Nothing has moved before approval: the source still holds 500,000,000.
        assertEquals(500_000_000L, server.bank().balance("1101-830-2345671-3"));
        assertEquals(48_700_000L, server.bank().balance("1102-810-3456782-1"));
        approveAndExecute(main, "6001");
        // Once executed, the source pays the batch total, 2,000,000 + 3,000,000 = 5,000,000,
        // leaving 495,000,000.
        assertEquals(500_000_000L - 5_000_000L, server.bank().balance("1101-830-2345671-3"));
        assertEquals(48_700_000L + 2_000_000L, server.bank().balance("1102-810-3456782-1"));
        assertEquals(3_200_000_000L + 3_000_000L, server.bank().balance("1101-850-2345671-2"));
    }

    /** The signer, logged in on the phone, finds the booklet among hers and approves it; then its creator executes it. */
    private void approveAndExecute(Activity main, String booklet) throws Exception {
        // The signer must approve before the creator can execute, so her session comes first.
        StartApp.bankLogout(main);
        StartApp.bankLogin(main, "ahmadi", "Ah@67890", server, "09351234567");
        Activity list = BookletTest.openBooklets(main);
        assertTrue(StartApp.waitForText(list, booklet));
        assertTrue(StartApp.shows(list.findViewById(android.R.id.list), "5002")); // a seeded one she signs
        Activity details = BookletTest.openRow(list, booklet);
        // Waits for the approve button to become enabled before acting on it, since the details
        // load first.
        assertTrue(StartApp.waitFor(() -> details.findViewById(R.id.btn_approve).isEnabled()));
        // The note given here comes back on the details screen as a note line, which the next
        // assertion checks.
        BookletTest.act(details, R.id.btn_approve, "موافقم");
        assertTrue(StartApp.waitForText(details, "یادداشت: موافقم"));
        // Approval alone leaves the source untouched.
        assertEquals(500_000_000L, server.bank().balance("1101-830-2345671-3"));

        // its creator executes it: only now the amount moves
        StartApp.bankLogout(main);
        StartApp.bankLogin(main, "rezaei", "Rz@12345");
        Activity creator = BookletTest.openRow(BookletTest.openBooklets(main), booklet);
        assertTrue(StartApp.waitFor(() -> creator.findViewById(R.id.btn_execute).isEnabled()));
        // Execution is sent with an empty note.
        BookletTest.act(creator, R.id.btn_execute, "");
        // A disabled execute button after the tap marks the execution as done. The callers then
        // check the balances.
        assertTrue(StartApp.waitFor(() -> !creator.findViewById(R.id.btn_execute).isEnabled()));
    }
}
