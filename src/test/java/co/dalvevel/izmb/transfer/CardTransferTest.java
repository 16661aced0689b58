/*
 * Runs a card-to-card transfer through the card transfer screen, then the destination holder
 * screen, whose result is handed back as an activity result. It continues through the card
 * information step to the receipt, then checks both deposits on the test server. The same test
 * starts a second transfer straight away. It checks that the app makes this one wait out its
 * cooldown, reading the seconds left from the latest dialog.
 */
package co.dalvevel.izmb.transfer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.Spinner;
import android.widget.TextView;

import co.dalvevel.izmb.AppTest;
import co.dalvevel.izmb.R;
import co.dalvevel.izmb.StartApp;
import co.dalvevel.izmb.ui.transfer.CardTransferActivity;
import co.dalvevel.izmb.ui.transfer.ReceiptActivity;
import co.dalvevel.izmb.ui.transfer.card.CardDestinationHolderActivity;
import co.dalvevel.izmb.ui.transfer.card.CardInfoActivity;
import co.dalvevel.izmb.widget.MyFormattedEditText;
import co.dalvevel.izmb.widget.MyRecipientWidget;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/** Card-to-card transfer from the bank services' widget, with the stand-in bank behind it; a second one waits out the cooldown. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CardTransferTest extends AppTest {
    @Test
    public void aCardTransferMovesTheAmountAndShowsItsReceipt() throws Exception {
        Activity main = StartApp.bankLogin(StartApp.register(server), "rezaei", "Rz@12345");
        Activity transfer = StartApp.tapWidget(main, main.getString(R.string.card_transfer));
        assertEquals(CardTransferActivity.class, transfer.getClass());
        // The card list loads asynchronously, and continuing with an empty spinner would leave no
        // source card.
        assertTrue(StartApp.waitFor(() -> transfer.<Spinner>findViewById(R.id.cardsSpinner).getCount() > 0));

        transfer.<MyFormattedEditText>findViewById(R.id.amountText).setText("250000");
        transfer.<MyRecipientWidget>findViewById(R.id.recipientText).setRecipient("5057851134567897");
        transfer.findViewById(R.id.btnContinue).performClick();
        // Taken before follow so the holder's result can be routed back to the transfer screen
        // with the intent that started the holder.
        Intent holderIntent = StartApp.started();
        Activity holder = StartApp.follow(transfer);
        assertEquals(CardDestinationHolderActivity.class, holder.getClass());
        assertTrue(StartApp.waitForText(holder, "مریم احمدی"));
        holder.findViewById(R.id.accept_button).performClick();
        StartApp.returnResult(transfer, holder, holderIntent);

        // Passes the card information step and asserts that it ran on CardInfoActivity. The
        // receipt then follows from the transfer screen.
        assertEquals(CardInfoActivity.class, StartApp.cardInfo(transfer, "54321").getClass());

        Activity receipt = StartApp.follow(transfer);
        assertEquals(ReceiptActivity.class, receipt.getClass());
        assertTrue(StartApp.waitForText(receipt, "مریم احمدی"));
        String followup = receipt.<TextView>findViewById(R.id.followupCodeText).getText().toString();
        // The follow-up code text must contain a run of twelve digits somewhere. On failure, the
        // message shows the actual text.
        assertTrue(followup, followup.matches(".*\\d{12}.*"));
        StartApp.screenshot(receipt, new java.io.File("target/screenshots/card-transfer-receipt.png"));
        // 250,000 leaves the source, 152,450,000 − 250,000 = 152,200,000, and the destination
        // gains the same amount.
        assertEquals(152_450_000L - 250_000L, server.bank().balance("1101-810-2345671-1"));
        assertEquals(48_700_000L + 250_000L, server.bank().balance("1102-810-3456782-1"));

        // a second transfer within the 30 s cooldown waits: the dialog counts the seconds left
        Activity again = StartApp.tapWidget(main, main.getString(R.string.card_transfer));
        assertTrue(StartApp.waitFor(() -> again.<Spinner>findViewById(R.id.cardsSpinner).getCount() > 0));
        again.<MyFormattedEditText>findViewById(R.id.amountText).setText("250000");
        again.<MyRecipientWidget>findViewById(R.id.recipientText).setRecipient("5057851134567897");
        again.findViewById(R.id.btnContinue).performClick();
        // Advances the main looper's clock by 3 s, so a 30 s countdown started on the tap reads at
        // most 30 − 3 = 27.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        long left = Long.parseLong(ShadowDialog.getLatestDialog().<TextView>findViewById(R.id.timer).getText().toString());
        // left > 0 shows that time still remains. The parsed value is put in the message on
        // failure.
        assertTrue(String.valueOf(left), left > 0 && left <= 27);
    }
}
