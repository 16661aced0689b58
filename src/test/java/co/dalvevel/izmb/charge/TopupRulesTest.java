/*
 * Checks the top-up form's rules and its card pickers. The first test fills the form one field at
 * a time and expects one toast per missing or invalid field. It then pays with a wrong card PIN
 * and expects the bank's error with the balance unchanged. The second test opens the screen
 * without a bank login, adds a card by hand through the add-card dialog, and follows the
 * filtered-cards dialog to the list of valid cards.
 */
package co.dalvevel.izmb.charge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.NumberPicker;

import androidx.fragment.app.FragmentActivity;

import co.dalvevel.izmb.AppTest;
import co.dalvevel.izmb.R;
import co.dalvevel.izmb.StartApp;
import co.dalvevel.izmb.ui.bank.deposits.cardaddition.AddCardActivity;
import co.dalvevel.izmb.ui.charge.TopupActivity;
import co.dalvevel.izmb.ui.charge.topup.AmountSelectorSheet;
import co.dalvevel.izmb.ui.charge.topup.OperatorSelectorSheet;
import co.dalvevel.izmb.ui.common.FilteredCardsAlertDialog;
import co.dalvevel.izmb.ui.modernservices.AddCardDialog;
import co.dalvevel.izmb.ui.modernservices.ValidCardsDialog;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** The rules the charge screens rest on: what the form asks for, the bank refusing a card, and the card pickers. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TopupRulesTest extends AppTest {
    @Test
    public void theFormAsksForWhatIsMissingAndTheBankRefusesAWrongCardPin() throws Exception {
        Activity main = StartApp.bankLogin(StartApp.register(server), "rezaei", "Rz@12345");
        Activity topup = Services.openFromCard(main, main.getString(R.string.top_up));
        Charge.waitForSources(topup.findViewById(R.id.depositSpinner));
        EditText mobile = topup.findViewById(R.id.recipient_mobile);

        // toastOnClick resets the recorded toasts before each click, so each assertion sees only
        // the toast of that click; the order runs empty number, too-short number, operator,
        // amount.
        assertEquals("شماره موبایل را وارد کنید", Charge.toastOnClick(topup, R.id.btnPurchase));
        mobile.setText("0900123");
        assertEquals("شماره موبایل معتبر نیست", Charge.toastOnClick(topup, R.id.btnPurchase));
        // A number of valid length for which the next rule reached is the operator one.
        mobile.setText("09000000000");
        assertEquals("اپراتور را انتخاب کنید", Charge.toastOnClick(topup, R.id.btnPurchase));
        // The amount field refuses to open too, with the same toast, while no operator is chosen.
        assertEquals("اپراتور را انتخاب کنید", Charge.toastOnClick(topup, R.id.etAmount));
        topup.findViewById(R.id.etOperator).performClick();
        OperatorSelectorSheet operators = Charge.shown((FragmentActivity) topup, OperatorSelectorSheet.class);
        // Picker value 1 plus the sheet's positive button gives the operator label asserted below.
        operators.requireView().<NumberPicker>findViewById(R.id.numberPicker).setValue(1);
        operators.requireView().findViewById(android.R.id.button1).performClick();
        assertEquals("ایرانسل", topup.<EditText>findViewById(R.id.etOperator).getText().toString());
        assertEquals("مبلغ شارژ را وارد کنید", Charge.toastOnClick(topup, R.id.btnPurchase));
        // Replaced with the number TopupTest uses for a successful top-up before the payment.
        mobile.setText("09123334455");

        topup.findViewById(R.id.etAmount).performClick();
        AmountSelectorSheet sheet = Charge.shown((FragmentActivity) topup, AmountSelectorSheet.class);
        // Picker value 0 picks the first amount in the sheet.
        sheet.requireView().<NumberPicker>findViewById(R.id.numberPicker).setValue(0);
        sheet.requireView().findViewById(android.R.id.button1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        topup.findViewById(R.id.btnPurchase).performClick();
        // The wrong PIN makes payByCard return the top-up screen itself, so its return value is
        // not needed here.
        Charge.payByCard(topup, "11111");

        assertTrue(StartApp.waitFor(() -> StartApp.errorShown(topup) != null));
        assertTrue(StartApp.errorShown(topup).contains("اطلاعات کارت اشتباه است"));
        // The refused payment leaves the starting balance of 152,450,000.
        assertEquals(152450000, server.bank().balance("1101-810-2345671-1"));
    }

    @Test
    public void withNoCardTheScreenOffersToAddOneAndACardNotTakenForTopupLeadsToTheValidCards() throws Exception {
        // Registration only, with no bank login, so the screen is opened with no card to choose.
        Activity main = StartApp.register(server);
        // Starts TopupActivity the way a services tile does, with a null source and firstSelected
        // false.
        Activity topup = Services.openAsCardWidget(main, TopupActivity.class, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, topup.findViewById(R.id.btnAddCard).getVisibility());
        topup.findViewById(R.id.btnAddCard).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AddCardDialog addCard = null;
        // AddCardDialog is a platform fragment, so it is looked up in getFragmentManager and not
        // in the support manager that Charge.shown searches.
        for (android.app.Fragment fragment : topup.getFragmentManager().getFragments())
            if (fragment instanceof AddCardDialog) addCard = (AddCardDialog) fragment;
        addCard.getDialog().findViewById(R.id.btn_manual).performClick();

        // The started intent is peeked before follow consumes it, so returnResult can hand the
        // result back to the top-up screen.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        Activity newCard = StartApp.follow(topup);
        assertEquals(AddCardActivity.class, newCard.getClass());
        int[] parts = {R.id.cardText1, R.id.cardText2, R.id.cardText3, R.id.cardText4};
        String[] digits = {"6037", "9912", "3456", "7801"};
        for (int i = 0; i < 4; i++) newCard.findViewById(R.id.addCardRecipientText).<EditText>findViewById(parts[i]).setText(digits[i]);
        newCard.<EditText>findViewById(R.id.expiration_year).setText("08");
        newCard.<EditText>findViewById(R.id.expiration_month).setText("12");
        // The accept menu item submits the typed card number and expiry.
        shadowOf(newCard).clickMenuItem(R.id.accept_menu_item);
        StartApp.returnResult(topup, newCard, started);

        // The added card is not offered for top-up, so a filtered-cards dialog appears, and its
        // positive button opens the valid-cards list.
        Dialog filtered = Charge.shown((FragmentActivity) topup, FilteredCardsAlertDialog.class).requireDialog();
        ((androidx.appcompat.app.AlertDialog) filtered).getButton(Dialog.BUTTON_POSITIVE).performClick();
        Dialog validCards = Charge.shown((FragmentActivity) topup, ValidCardsDialog.class).requireDialog();
        ListView banks = ((androidx.appcompat.app.AlertDialog) validCards).getListView();
        assertEquals("موسسه ملل", banks.getAdapter().getItem(0).toString());
    }
}
