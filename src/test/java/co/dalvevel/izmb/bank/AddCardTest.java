/*
 * Drives the add-card screen from the bank tab's deposits page and checks what an accepted card
 * shows and what a rejected one reports. openAddCard taps the page's add button and follows the
 * activity it starts. fill writes the number, title and expiry into that screen, and each test
 * then taps the accept menu item. The main activity stays open beneath, so an accepted card is
 * looked for as a row of its deposits list.
 */
package co.dalvevel.izmb.bank;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;

import co.dalvevel.izmb.AppTest;
import co.dalvevel.izmb.R;
import co.dalvevel.izmb.StartApp;
import co.dalvevel.izmb.ui.bank.deposits.cardaddition.AddCardActivity;
import co.dalvevel.izmb.widget.MyRecipientWidget;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

/** Adding one's card (of another bank) from the deposits page's add button. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AddCardTest extends AppTest {
    /**
     * Page 0 of the bank tab is the deposits page; the class check fails at once if the button
     * starts any other screen.
     */
    private static Activity openAddCard(Activity main) throws Exception {
        StartApp.bankPage(main, 0).requireView().findViewById(R.id.add_button).performClick();
        Activity add = StartApp.follow(main);
        assertEquals(AddCardActivity.class, add.getClass());
        return add;
    }

    /**
     * Every call sets all four fields, so a second fill on the same screen replaces what the first
     * one wrote.
     */
    private static void fill(Activity add, String pan, String title, String year, String month) {
        add.<MyRecipientWidget>findViewById(R.id.addCardRecipientText).setRecipient(pan);
        add.<EditText>findViewById(R.id.card_title).setText(title);
        add.<EditText>findViewById(R.id.expiration_year).setText(year);
        add.<EditText>findViewById(R.id.expiration_month).setText(month);
    }

    @Test
    public void anAddedCardShowsInTheDepositsList() throws Exception {
        Activity main = BankTab.open(server);
        Activity add = openAddCard(main);
        fill(add, "6104337812345678", "کارت ملت", "07", "11");
        shadowOf(add).clickMenuItem(R.id.accept_menu_item);
        // A valid card finishes the screen with RESULT_OK, but the list updates later, so rows are
        // read only after settle.
        assertTrue(add.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(add).getResultCode());
        BankTab.settle();
        // Rows are found by the number in dashed groups of four, so the sixteen digits entered
        // come back as four groups; the expiry shows as year/month, 07 and 11 giving 07/11.
        assertNotNull(StartApp.row(main, "6104-3378-1234-5678"));
        assertTrue(StartApp.shows(StartApp.row(main, "6104-3378-1234-5678"), "کارت ملت"));
        assertTrue(StartApp.shows(StartApp.row(main, "6104-3378-1234-5678"), "07/11"));

        // a second added card opens with its own details, not the first one's
        add = openAddCard(main);
        fill(add, "6037991234567893", "کارت ملی", "08", "12");
        shadowOf(add).clickMenuItem(R.id.accept_menu_item);
        BankTab.settle();
        // Waiting for the second number on the opened details screen is what tells its details
        // apart from the first card's.
        assertTrue(StartApp.waitForText(StartApp.openRow(main, "6037-9912-3456-7893"), "6037-9912-3456-7893"));
    }

    @Test
    public void aCardNeedsItsSixteenDigitsAndExpiry() throws Exception {
        Activity main = BankTab.open(server);
        Activity add = openAddCard(main);
        // Twelve digits fail the number check, so the first toast is about the number and not the
        // expiry.
        fill(add, "610433781234", "کارت", "07", "11");
        shadowOf(add).clickMenuItem(R.id.accept_menu_item);
        assertEquals(add.getString(R.string.invalid_card_number_error), BankTab.toast());
        // The number now passes and the empty month gives the expiry toast; neither failure
        // finishes the screen.
        fill(add, "6104337812345678", "کارت", "07", "");
        shadowOf(add).clickMenuItem(R.id.accept_menu_item);
        assertEquals(add.getString(R.string.invalid_card_expiration), BankTab.toast());
        assertTrue(!add.isFinishing());
    }
}
