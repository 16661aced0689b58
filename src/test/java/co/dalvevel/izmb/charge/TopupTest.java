/*
 * Tops up a mobile number from the card's services and pays with the card's PIN. The operator
 * comes from the typed number, and the amount comes from a number-picker sheet. The test then
 * checks the receipt and the deposit's debit on the server.
 */
package co.dalvevel.izmb.charge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.Spinner;

import co.dalvevel.izmb.AppTest;
import co.dalvevel.izmb.R;
import co.dalvevel.izmb.StartApp;
import co.dalvevel.izmb.ui.charge.TopupActivity;
import co.dalvevel.izmb.ui.charge.topup.AmountSelectorSheet;
import co.dalvevel.izmb.ui.transfer.ReceiptActivity;

import androidx.fragment.app.FragmentActivity;

import java.io.File;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;


/** Mobile top-up from the services tab, paid by the customer's card. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TopupTest extends AppTest {
    @Test
    public void aTopupPaidByCardLowersItsDepositAndShowsTheReceipt() throws Exception {
        Activity main = StartApp.bankLogin(StartApp.register(server), "rezaei", "Rz@12345");
        Activity topup = Services.openFromCard(main, main.getString(R.string.top_up));
        // Waits up to 200 × 50 ms for the source spinner to list a source before the form is
        // filled.
        Charge.waitForSources(topup.findViewById(R.id.depositSpinner));

        topup.<EditText>findViewById(R.id.recipient_mobile).setText("09123334455");
        // The operator field is filled from the typed number alone; no operator sheet is opened.
        assertEquals("همراه اول", topup.<EditText>findViewById(R.id.etOperator).getText().toString());
        topup.findViewById(R.id.etAmount).performClick();
        AmountSelectorSheet sheet = Charge.shown((FragmentActivity) topup, AmountSelectorSheet.class);
        // Picker index 2 plus the positive button is expected to give 50,000, shown with a
        // thousands separator.
        sheet.requireView().<NumberPicker>findViewById(R.id.numberPicker).setValue(2);
        sheet.requireView().findViewById(android.R.id.button1).performClick();
        assertEquals("50,000", topup.<EditText>findViewById(R.id.etAmount).getText().toString());

        // Lets the amount and operator updates settle before the purchase click reads the form.
        shadowOf(Looper.getMainLooper()).idle();
        topup.findViewById(R.id.btnPurchase).performClick();
        Activity receipt = Charge.payByCard(topup, "54321");

        assertEquals(ReceiptActivity.class, receipt.getClass());
        assertTrue(StartApp.waitForText(receipt, "50,000"));
        assertTrue(StartApp.waitForText(receipt, "09123334455"));
        StartApp.screenshot(receipt, new File("target/screenshots/topup-receipt.png"));
        // Expected balance: 152,450,000 − 50,000 = 152,400,000.
        assertEquals(152450000 - 50000, server.bank().balance("1101-810-2345671-1"));
    }
}
