/*
 * Drives the transfer screens and checks two layers of refusal. First come the form checks, which
 * show a toast and start no request: an empty amount, a bad card number, a missing CVV2, an IBAN
 * the chosen method cannot reach, and unaccepted terms. Then come refusals from the bank, shown as
 * an error on the transfer screen. Each test ends by reading the account balance on the bank side,
 * so a refused transfer is proven to have moved no money.
 */
package co.dalvevel.izmb.transfer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.Spinner;

import co.dalvevel.izmb.AppTest;
import co.dalvevel.izmb.R;
import co.dalvevel.izmb.StartApp;
import co.dalvevel.izmb.ui.transfer.DepositTransferActivity;
import co.dalvevel.izmb.widget.CustomSlider;
import co.dalvevel.izmb.widget.MyFormattedEditText;
import co.dalvevel.izmb.widget.MyRecipientWidget;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

/** The checks the transfers rest on: the forms' own checks, and the bank refusing wrong card data or a wrong transfer password. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TransferRulesTest extends AppTest {
    @Test
    public void aCardTransferNeedsAnAmountACardNumberAndTheCardsRightData() throws Exception {
        Activity main = StartApp.bankLogin(StartApp.register(server), "rezaei", "Rz@12345");
        Activity transfer = StartApp.tapWidget(main, main.getString(R.string.card_transfer));
        // The form is used only once its card list has filled, since the continue checks run
        // against a chosen source card.
        assertTrue(StartApp.waitFor(() -> transfer.<Spinner>findViewById(R.id.cardsSpinner).getCount() > 0));
        MyRecipientWidget recipient = transfer.findViewById(R.id.recipientText);

        transfer.findViewById(R.id.btnContinue).performClick();
        // Lets the click's work finish on the main looper before the toast is read; without this
        // the previous toast, or none, would be seen.
        Flow.idle();
        assertEquals(transfer.getString(R.string.transfer_amount_is_empty), StartApp.toast());
        transfer.<MyFormattedEditText>findViewById(R.id.amountText).setText("250000");
        // This number and the accepted one below differ only in their last digit, so the form's
        // card-number check rests on that digit.
        recipient.setRecipient("5057851134567890");
        transfer.findViewById(R.id.btnContinue).performClick();
        Flow.idle();
        assertEquals(transfer.getString(R.string.destination_number_is_not_a_card_number), StartApp.toast());

        recipient.setRecipient("5057851134567897");
        transfer.findViewById(R.id.btnContinue).performClick();
        // The launch intent is taken before the screen is followed, so that returnResult can
        // answer that exact launch once the holder is confirmed.
        Intent holderIntent = StartApp.started();
        Activity holder = StartApp.follow(transfer);
        // Accepting before the bank's holder name arrives would confirm an empty holder screen.
        assertTrue(StartApp.waitForText(holder, "مریم احمدی"));
        holder.findViewById(R.id.accept_button).performClick();
        StartApp.returnResult(transfer, holder, holderIntent);

        Intent cardIntent = StartApp.started();
        Activity card = StartApp.follow(transfer);
        card.<EditText>findViewById(R.id.expiration_year_text).setText("06");
        card.<EditText>findViewById(R.id.expiration_month_text).setText("08");
        card.<EditText>findViewById(R.id.password_text).setText("54321");
        card.findViewById(R.id.accept_button).performClick();
        Flow.idle();
        // Expiry and password are filled but CVV2 is not, so the card screen's own check stops the
        // submit before anything reaches the bank.
        assertEquals(card.getString(R.string.error_invalid_cvv2), StartApp.toast());
        card.<EditText>findViewById(R.id.cvv2_text).setText("482");
        // A CVV2 is now given, so the form check passes and the bank itself judges the card data,
        // which it refuses.
        card.<EditText>findViewById(R.id.password_text).setText("11111");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the screen takes one tap a second
        card.findViewById(R.id.accept_button).performClick();
        StartApp.returnResult(transfer, card, cardIntent);

        assertTrue(StartApp.waitFor(() -> StartApp.errorShown(transfer) != null));
        assertTrue(StartApp.errorShown(transfer), StartApp.errorShown(transfer).contains("اطلاعات کارت اشتباه است"));
        // The balance is read from the bank rather than the screen, so a refused card transfer
        // must have debited nothing.
        assertEquals(152_450_000L, server.bank().balance("1101-810-2345671-1"));
    }

    @Test
    public void aDepositTransferRefusesOwnBankIbansByPayaUnacceptedTermsAndAWrongTransferPassword() throws Exception {
        Activity main = StartApp.bankLogin(StartApp.register(server), "rezaei", "Rz@12345");
        Activity transfer = StartApp.tapWidget(main, main.getString(R.string.deposit_transfer));
        assertTrue(StartApp.waitFor(() -> transfer.<Spinner>findViewById(R.id.spinnerReason).getCount() > 0));
        // The method slider must be set before the recipient; at position 1 the first IBAN is
        // refused as an unacceptable ACH destination.
        transfer.<CustomSlider>findViewById(R.id.discreteSlider).setPosition(1);
        transfer.<MyFormattedEditText>findViewById(R.id.etAmount).setText("20000000");
        MyRecipientWidget recipient = transfer.findViewById(R.id.etRecipient);
        recipient.setRecipient("IR490690000110181023456711");
        transfer.findViewById(R.id.continueButton).performClick();
        Flow.idle();
        assertEquals(transfer.getString(R.string.unacceptable_ach_destination), StartApp.toast());
        // An IBAN of another bank passes the destination check, and the form then stops on the
        // terms that were never accepted.
        recipient.setRecipient("IR980120000000004123456789");
        transfer.findViewById(R.id.continueButton).performClick();
        Flow.idle();
        assertEquals(transfer.getString(R.string.accept_iban_terms), StartApp.toast());
        // Closing this screen lets Flow.depositTransfer start a fresh one from main rather than
        // reuse the half-filled form.
        transfer.finish();

        // The final argument is the transfer password; a wrong one is refused by the bank, so the
        // flow stays on the deposit screen with its error.
        Activity reached = Flow.depositTransfer(main, server, "1101-850-2345671-2", 1, "IR980120000000004123456789", "20000000", null, false, "11111");
        assertEquals(DepositTransferActivity.class, reached.getClass());
        assertTrue(StartApp.errorShown(reached), StartApp.errorShown(reached).contains("رمز انتقال وجه اشتباه است"));
        assertEquals(3_200_000_000L, server.bank().balance("1101-850-2345671-2"));
    }
}
