/*
 * Buys a gift card end to end: an amount picked from a bottom sheet, a destination card number
 * typed into four fields, and payment with the card's PIN. The receipt is then checked for the
 * amount and its follow-up code, and the server's deposit balance for the debit.
 */
package co.dalvevel.izmb.charge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import co.dalvevel.izmb.AppTest;
import co.dalvevel.izmb.R;
import co.dalvevel.izmb.StartApp;
import co.dalvevel.izmb.ui.charge.GiftCardActivity;
import co.dalvevel.izmb.ui.charge.giftcard.AmountPickerSheet;
import co.dalvevel.izmb.ui.transfer.ReceiptActivity;

import java.io.File;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

/** A gift card charged with an amount picked from the list, paid by the customer's card. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GiftCardTest extends AppTest {
    @Test
    public void aGiftCardChargedByCardLowersItsDepositAndShowsTheReceipt() throws Exception {
        Activity main = StartApp.bankLogin(StartApp.register(server), "rezaei", "Rz@12345");
        Activity gift = Services.openFromCard(main, main.getString(R.string.gift_card));
        Charge.waitForSources(gift.findViewById(R.id.gift_card_deposit_spinner));

        gift.findViewById(R.id.gift_card_amount).performClick();
        AmountPickerSheet sheet = Charge.shown((FragmentActivity) gift, AmountPickerSheet.class);
        RecyclerView amounts = sheet.requireDialog().findViewById(R.id.amount_list);
        // The sheet's list lays out its rows on the main looper; without this idle,
        // findViewHolderForAdapterPosition can return null.
        shadowOf(Looper.getMainLooper()).idle();
        // Position 4 is the amount that the receipt and balance checks below expect to be 500,000.
        amounts.findViewHolderForAdapterPosition(4).itemView.performClick();
        View recipient = gift.findViewById(R.id.gift_card_destination_recipient);
        int[] parts = {R.id.cardText1, R.id.cardText2, R.id.cardText3, R.id.cardText4};
        String[] digits = {"6395", "9912", "3456", "7801"};
        // Each of the four EditTexts takes four digits of the recipient card number, in order.
        for (int i = 0; i < 4; i++) recipient.<EditText>findViewById(parts[i]).setText(digits[i]);

        // Flushes pending main-looper work so the form reads the filled fields when submit is
        // clicked.
        shadowOf(Looper.getMainLooper()).idle();
        gift.findViewById(R.id.gift_card_charge_submit_button).performClick();
        Activity receipt = Charge.payByCard(gift, "54321");

        assertEquals(ReceiptActivity.class, receipt.getClass());
        assertTrue(StartApp.waitForText(receipt, "500,000"));
        assertTrue(StartApp.waitForText(receipt, receipt.getIntent().getStringExtra("FollowupCode")));
        StartApp.screenshot(receipt, new File("target/screenshots/gift-card-receipt.png"));
        // Expected balance: 152,450,000 − 500,000 = 151,950,000.
        assertEquals(152450000 - 500000, server.bank().balance("1101-810-2345671-1"));
    }
}
