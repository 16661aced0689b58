package co.dalvevel.izmb.tools;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import co.dalvevel.izmb.AppTest;
import co.dalvevel.izmb.R;
import co.dalvevel.izmb.StartApp;
import co.dalvevel.izmb.ui.tools.BankCalculatorActivity;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

/** The bank's currency rates, grouped, from the bank calculator. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CurrencyRatesTest extends AppTest {
    @Test
    public void theBanksRatesShowUnderTheirGroups() throws Exception {
        // the calculator's widget is seeded hidden in the services grid (users show it in the shortcut settings)
        Activity calculator = Tools.open(Tools.main(server), BankCalculatorActivity.class);
        Activity rates = StartApp.tapWidget(calculator, calculator.getString(R.string.currency_rate));
        assertTrue(StartApp.waitForText(rates, "5,180,000"));
        assertTrue(StartApp.waitForText(rates, "حواله"));
        assertTrue(StartApp.waitForText(rates, "AED"));
    }
}
