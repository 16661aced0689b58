/*
 * Links a second deposit to a card and checks that the card's deposits screen lists it afterwards.
 * The card's details screen is reached from its row, and its menu opens the linked-deposits
 * screen. There the add button shows a dialog whose spinner of deposits fills in asynchronously.
 * After the accept button, the screen is expected to fetch its list again and show the newly
 * linked deposit with its type.
 */
package co.dalvevel.izmb.bank;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.widget.Spinner;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import co.dalvevel.izmb.AppTest;
import co.dalvevel.izmb.R;
import co.dalvevel.izmb.StartApp;
import co.dalvevel.izmb.model.Deposit;
import co.dalvevel.izmb.ui.bank.deposits.carddeposits.CardDepositsActivity;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

/** The deposits linked to a card, from its details screen's menu: one of one's deposits linked to it. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CardDepositsTest extends AppTest {
    @Test
    public void aDepositLinkedToACardShowsInItsDepositsAfter() throws Exception {
        Activity details = StartApp.openRow(BankTab.open(server), "5057-8510-2345-6780");
        // The balance appearing shows that the details have loaded before the menu is used.
        assertTrue(StartApp.waitForText(details, "152,450,000"));
        details.findViewById(R.id.more_button).performClick();
        DetailsTest.pick(R.id.menu_set_source);
        Activity deposits = StartApp.follow(details);
        assertEquals(CardDepositsActivity.class, deposits.getClass());
        // Before the link, the card lists the first deposit and not the second, so the later
        // assertion can only pass through the link.
        assertTrue(StartApp.waitForText(deposits, "1101-810-2345671-1"));
        assertFalse(StartApp.shows(deposits.findViewById(android.R.id.list), "1101-850-2345671-2"));

        deposits.findViewById(R.id.addDepositButton).performClick();
        BankTab.settle();
        // The dialog is tagged "show" in the activity's own fragment manager, not in a page's
        // child manager.
        DialogFragment add = (DialogFragment) ((FragmentActivity) deposits).getSupportFragmentManager().findFragmentByTag("show");
        Dialog dialog = add.requireDialog();
        Spinner spinner = dialog.findViewById(R.id.accountsSpinner);
        // Each settle idles for about a second, so the spinner is given up to about twenty more
        // seconds to receive its deposits.
        for (int i = 0; i < 20 && spinner.getCount() == 0; i++)
            BankTab.settle();
        // The entry is chosen by matching deposit number; if none matches, the spinner keeps its
        // default selection.
        for (int i = 0; i < spinner.getCount(); i++)
            if ("1101-850-2345671-2".equals(((Deposit) spinner.getItemAtPosition(i)).getDepositNumber()))
                spinner.setSelection(i);
        dialog.findViewById(R.id.btnAccept).performClick();
        // the list the screen asks again after the link
        assertTrue(StartApp.waitForText(deposits, "1101-850-2345671-2"));
        assertTrue(StartApp.shows(deposits.findViewById(android.R.id.list), "سپرده کوتاه\u200cمدت"));
    }
}
