/*
 * Opens a deposit's and a card's details from their rows, marks each for display and checks the
 * shared text. pick taps an item of the popup menu shown last by calling its click listener, the
 * way the other bank tests reach menu entries. shared reads the text from the chooser that a share
 * starts. The details screens show numbers grouped for reading, while the toasts and the shared
 * text use the ungrouped form.
 */
package co.dalvevel.izmb.bank;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.PopupMenu;

import co.dalvevel.izmb.AppTest;
import co.dalvevel.izmb.R;
import co.dalvevel.izmb.StartApp;
import co.dalvevel.izmb.ui.bank.deposits.details.AccountDetailsActivity;
import co.dalvevel.izmb.ui.bank.deposits.details.CardDetailsActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowPopupMenu;

/** A deposit's and a card's details from their rows: favourite and share. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DetailsTest extends AppTest {
    /** Picks an item of the popup menu last shown, as a tap on it does. */
    static void pick(int itemId) {
        // Only the most recent popup is reached, so pick must follow the tap that showed the menu.
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        // The listener is called with the item found by id; an id missing from the menu passes
        // null to it.
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(itemId));
    }

    /** The text last sent to the share chooser. */
    static String shared() {
        // getNextStartedActivity takes the intent off the queue, so each share can be read only
        // once.
        Intent chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The text lies on the intent wrapped inside the chooser, not on the chooser itself.
        return chooser.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getStringExtra(Intent.EXTRA_TEXT);
    }

    @Test
    public void aDepositsDetailsAreMarkedFavouriteAndItsIbanShared() throws Exception {
        Activity main = BankTab.open(server);
        Activity details = StartApp.openRow(main, "1101-850-2345671-2");
        assertEquals(AccountDetailsActivity.class, details.getClass());
        // The balance and IBAN are awaited because the details load after the screen opens.
        assertTrue(StartApp.waitForText(details, "3,200,000,000"));
        assertTrue(StartApp.waitForText(details, "IR36 0690 0001 1018 5023 4567 12"));

        details.findViewById(R.id.btn_default).performClick();
        // The toast names the deposit by its dashed number.
        assertEquals(details.getString(R.string.msg_deposit_display_enabled, "1101-850-2345671-2"), BankTab.toast());

        details.findViewById(R.id.share_button).performClick();
        pick(R.id.menu_share_bank_account_iban);
        // The IBAN is shown in groups of four but shared without spaces.
        assertEquals("IR360690000110185023456712", shared());
    }

    @Test
    public void aCardsDetailsAreMarkedFavouriteAndItsNumberShared() throws Exception {
        Activity main = BankTab.open(server);
        Activity details = StartApp.openRow(main, "5057-8510-2345-6780");
        assertEquals(CardDetailsActivity.class, details.getClass());
        assertTrue(StartApp.waitForText(details, "5057-8510-2345-6780"));
        assertTrue(StartApp.waitForText(details, "152,450,000"));

        details.findViewById(R.id.btn_default).performClick();
        // For a card, the toast and the shared text carry the sixteen digits without dashes,
        // unlike the dashed number on its row and details.
        assertEquals(details.getString(R.string.msg_card_display_enabled, "5057851023456780"), BankTab.toast());

        details.findViewById(R.id.share_button).performClick();
        pick(R.id.menu_share_bank_card_pan);
        assertEquals("5057851023456780", shared());
    }
}
