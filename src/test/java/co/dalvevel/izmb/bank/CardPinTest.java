/*
 * Changes a card's PIN and checks the new PIN's validation rules, then asks the card's balance
 * with the new PIN. dialog polls the deposits page's child fragment manager for a dialog fragment
 * by tag. cardInfo fills the card-info fields that the PIN-change and balance dialogs share. The
 * PIN-change dialog is itself found under the tag "card," so openChangePin and cardInfo act on the
 * same fragment. Its card fields and new-PIN fields are therefore filled into one dialog before
 * its positive button is tapped.
 */
package co.dalvevel.izmb.bank;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import co.dalvevel.izmb.AppTest;
import co.dalvevel.izmb.R;
import co.dalvevel.izmb.StartApp;
import co.dalvevel.izmb.ui.bank.deposits.cardpin.CardChangePinDialog;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

/** A card's PIN change from its row's menu, and its balance asked with the card's info after. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CardPinTest extends AppTest {
    /**
     * The card's row and dialogs are reached from this dashed number.
     */
    private static final String CARD = "5057-8510-2345-6780";

    /** Waits for the deposits page's dialog with the tag. */
    static DialogFragment dialog(Activity main, String tag) throws Exception {
        // Page 0 is the deposits page, whose child manager holds these dialogs.
        Fragment page = StartApp.bankPage(main, 0);
        for (int i = 0; i < 20; i++) {
            Fragment found = page.getChildFragmentManager().findFragmentByTag(tag);
            // A fragment found before its dialog is created is not yet usable, so both conditions
            // must hold before it is returned.
            if (found != null && ((DialogFragment) found).getDialog() != null)
                return (DialogFragment) found;
            BankTab.settle();
        }
        // Null after about twenty seconds of settling; callers check it with assertNotNull or the
        // instanceof test.
        return null;
    }

    /** A tap; the dialog's buttons take the next tap only after the main looper runs (ButterKnife's debounce). */
    private static void click(View view) {
        // Without the idle, the next tap would fall inside the debounce and be dropped, leaving
        // the earlier toast in place.
        view.performClick();
        BankTab.settleQuick();
    }

    static void type(Dialog dialog, int id, String text) {
        dialog.<EditText>findViewById(id).setText(text);
    }

    /** Fills the card's info in the card dialog (CVV2, expiry year and month, PIN2). */
    static Dialog cardInfo(DialogFragment card, String pin) {
        // The CVV2 and expiry are the same fixed values in every test; only the PIN varies.
        Dialog dialog = card.requireDialog();
        type(dialog, R.id.cvv2_text, "482");
        type(dialog, R.id.expiration_year_text, "06");
        type(dialog, R.id.expiration_month_text, "08");
        type(dialog, R.id.password_text, pin);
        return dialog;
    }

    private static Dialog openChangePin(Activity main) throws Exception {
        StartApp.row(main, CARD).findViewById(R.id.moreButton).performClick();
        DetailsTest.pick(R.id.live_cardpass_item);
        DialogFragment pin = dialog(main, "card");
        // instanceof fails for null as well, so a dialog that never showed fails here.
        assertTrue(pin instanceof CardChangePinDialog);
        return pin.requireDialog();
    }

    @Test
    public void aChangedPinIsTheOneTheCardsBalanceTakesAfter() throws Exception {
        Activity main = BankTab.open(server);
        BankTab.settle();
        Dialog pin = openChangePin(main);
        // 54321 is the current PIN, entered as the card's info; 67890 typed twice is the new one.
        cardInfo(dialog(main, "card"), "54321");
        type(pin, R.id.new_card_pin, "67890");
        type(pin, R.id.new_card_pin2, "67890");
        pin.findViewById(android.R.id.button1).performClick();
        BankTab.settle();
        // The done toast can arrive after the first settle, so up to ten more settles are given
        // before asserting it.
        for (int i = 0; i < 10 && !main.getString(R.string.msg_request_done).equals(BankTab.toast()); i++)
            BankTab.settle();
        assertEquals(main.getString(R.string.msg_request_done), BankTab.toast());

        // the card's balance, asked with its info and the new PIN
        StartApp.row(main, CARD).findViewById(R.id.refreshBalanceButton).performClick();
        DialogFragment card = dialog(main, "card");
        assertNotNull(card);
        // Only the new PIN is given here, so a balance coming back shows the change took effect.
        cardInfo(card, "67890").findViewById(android.R.id.button1).performClick();
        DialogFragment balance = dialog(main, "show");
        assertNotNull(balance);
        // The balance dialog shows the amount without grouping separators.
        assertTrue(balance.requireDialog().<TextView>findViewById(R.id.tvMessage).getText().toString().contains("152450000"));
    }

    @Test
    public void aNewPinIsFiveCharactersRepeatedAndNotTheOldOne() throws Exception {
        Activity main = BankTab.open(server);
        Dialog pin = openChangePin(main);
        cardInfo(dialog(main, "card"), "54321");
        View accept = pin.findViewById(android.R.id.button1);
        // Each tap fixes one fault at a time, exposing the order of the checks: empty first, then
        // length, then sameness with the old PIN, then the repeat.
        click(accept);
        assertEquals(main.getString(R.string.card_pin_empty), BankTab.toast());
        // Four characters with the repeat still empty gives the too-short toast, so length is
        // checked before the repeat is compared.
        type(pin, R.id.new_card_pin, "6789");
        click(accept);

        assertEquals(main.getString(R.string.card_pin_too_short), BankTab.toast());
        // The old PIN repeated correctly passes length and repeat but is rejected for being
        // unchanged.
        type(pin, R.id.new_card_pin, "54321");
        type(pin, R.id.new_card_pin2, "54321");
        click(accept);
        assertEquals(main.getString(R.string.card_pin_same_as_old), BankTab.toast());
        type(pin, R.id.new_card_pin, "67890");
        type(pin, R.id.new_card_pin2, "67891");
        click(accept);
        assertEquals(main.getString(R.string.card_pin_repeat_mismatch), BankTab.toast());
    }
}
