package co.dalvevel.izmb.tools;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import co.dalvevel.izmb.AppRunner;
import co.dalvevel.izmb.Phone;
import co.dalvevel.izmb.R;
import co.dalvevel.izmb.StartApp;
import co.dalvevel.izmb.stub.BankServer;
import co.dalvevel.izmb.ui.tools.BankCalculatorActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** The bank's currency rates, grouped, from the bank calculator. */
@RunWith(AppRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class CurrencyRatesTest {
    private final BankServer server = new BankServer();

    @Before
    public void startServer() throws Exception {
        Phone.setUp();
        server.start(BankServer.PORT);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void theBanksRatesShowUnderTheirGroups() throws Exception {
        // the calculator's widget is seeded hidden in the services grid (users show it in the shortcut settings)
        Activity rates = Tools.tapWidget(Tools.open(Tools.main(server), BankCalculatorActivity.class), R.string.currency_rate);
        assertTrue(StartApp.waitForText(rates, "5,180,000"));
        assertTrue(StartApp.waitForText(rates, "حواله"));
        assertTrue(StartApp.waitForText(rates, "AED"));
    }
}
