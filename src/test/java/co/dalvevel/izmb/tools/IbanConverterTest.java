/*
 * Converts in both directions on the bank calculator's IBAN screen and checks the bank's answers.
 * On success it expects the converted number together with the owner's name; on failure it expects
 * the bank's message and an empty result. The converter helper opens the screen. The convert
 * helper sets the slider direction and the source number, taps convert, and leaves the waiting to
 * its caller.
 */
package co.dalvevel.izmb.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import co.dalvevel.izmb.AppTest;
import co.dalvevel.izmb.R;
import co.dalvevel.izmb.StartApp;
import co.dalvevel.izmb.stub.BankServer;
import co.dalvevel.izmb.ui.tools.BankCalculatorActivity;
import co.dalvevel.izmb.widget.CustomSlider;
import co.dalvevel.izmb.widget.MyRecipientWidget;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

/** The bank calculator's deposit number <-> IBAN conversion, answered by the bank. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class IbanConverterTest extends AppTest {
    private static AppCompatActivity converter(BankServer server) throws Exception {
        // the calculator's widget is seeded hidden in the services grid (users show it in the shortcut settings)
        Activity calculator = Tools.open(Tools.main(server), BankCalculatorActivity.class);
        return (AppCompatActivity) StartApp.tapWidget(calculator, calculator.getString(R.string.iban_deposit));
    }

    private static void convert(Activity converter, int direction, String number) {
        // As the tests use it, slider position 0 turns a deposit number into an IBAN, and position
        // 1 turns an IBAN into a deposit number.
        converter.<CustomSlider>findViewById(R.id.convert_type_slider).setPosition(direction);
        converter.<MyRecipientWidget>findViewById(R.id.source).setRecipient(number);
        // There is no idle here; each caller waits for the answer text or the message itself.
        converter.findViewById(R.id.btn_convert).performClick();
    }

    @Test
    public void aDepositNumberBecomesItsIbanAndBack() throws Exception {
        Activity converter = converter(server);
        convert(converter, 0, "1101-850-2345671-2");
        // BBAN 069 0 000110185023456712; 98 - (0690000110185023456712 182700 mod 97) = 36
        assertTrue(StartApp.waitForText(converter, "IR360690000110185023456712"));
        assertEquals("علی رضایی", converter.<TextView>findViewById(R.id.full_name_owner).getText().toString());

        // The reverse direction gives back the deposit number in its dashed form.
        convert(converter, 1, "IR490690000110181023456711");
        assertTrue(StartApp.waitForText(converter, "1101-810-2345671-1"));
        assertEquals("علی رضایی", converter.<TextView>findViewById(R.id.full_name_owner).getText().toString());
    }

    @Test
    public void aWrongCheckDigitOrAnUnknownDepositIsRefusedByTheBank() throws Exception {
        AppCompatActivity converter = converter(server);
        // This IBAN differs from the one accepted above only in its check digits, 48 instead of
        // 49, and the bank refuses it.
        convert(converter, 1, "IR480690000110181023456711");
        assertTrue(Tools.shownInDialogOrToast(converter, "شماره شبا نامعتبر است"));

        convert(converter, 0, "1101-810-9999999-1");
        assertTrue(Tools.shownInDialogOrToast(converter, "سپرده یافت نشد"));
        // After the unknown deposit is refused, the result view stays empty.
        assertEquals("", converter.<TextView>findViewById(R.id.result).getText().toString());
    }
}
