/*
 * Checks the two ways the bank tab's deposits page updates balances from the server: refreshing
 * the whole list from its last-update label, and asking one deposit's balance from its row. Each
 * test first makes a withdrawal on the server, then looks for the reduced balance. Each withdrawal
 * is taken from the 152,450,000 balance that the other tests show.
 */
package co.dalvevel.izmb.bank;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import co.dalvevel.izmb.AppTest;
import co.dalvevel.izmb.R;
import co.dalvevel.izmb.StartApp;
import co.dalvevel.izmb.stub.Teller;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;


/** The bank tab's deposits page: refreshing the deposits and asking a deposit's balance. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DepositsTest extends AppTest {
    @Test
    public void tappingTheLastUpdateRefreshesTheDepositsFromTheBank() throws Exception {
        Activity main = BankTab.open(server);
        // 152,450,000 less 2,450,000 gives the 150,000,000 awaited after the refresh.
        Teller.withdraw(server, "1101-810-2345671-1", 2_450_000);
        StartApp.bankPage(main, 0).requireView().findViewById(R.id.last_update_date).performClick();
        assertTrue(StartApp.waitForText(main, "150,000,000"));
        // The card row still being there shows that the refresh rebuilt the list without dropping
        // it.
        assertNotNull(StartApp.row(main, "5057-8510-2345-6780"));
    }

    @Test
    public void aDepositsBalanceIsAskedFromTheBank() throws Exception {
        Activity main = BankTab.open(server);
        Teller.withdraw(server, "1101-810-2345671-1", 450_000);
        StartApp.row(main, "1101-810-2345671-1").findViewById(R.id.refreshBalance).performClick();
        DialogFragment balance = null;
        // Up to two hundred settles of about a second each are allowed for the balance dialog
        // tagged "show" to appear.
        for (int i = 0; i < 200 && balance == null; i++) {
            BankTab.settle();
            balance = (DialogFragment) StartApp.bankPage(main, 0).getChildFragmentManager().findFragmentByTag("show");
        }
        assertNotNull(balance);
        Dialog dialog = balance.requireDialog();
        // The dialog gives 152,450,000 less 450,000 unformatted, while the row shows it grouped
        // with commas.
        assertTrue(dialog.<TextView>findViewById(R.id.tvMessage).getText().toString().contains("152000000"));
        assertTrue(StartApp.waitForText(main, "152,000,000"));
    }
}
