package co.dalvevel.izmb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import co.dalvevel.izmb.stub.BankServer;

import co.dalvevel.izmb.ui.login.RegisterActivity;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.tabs.TabLayout;

import java.io.File;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** The app as started from the launcher, with the bank server stand-in running. */
@RunWith(AppRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartTest {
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
    public void withNoSessionRegistrationOpens() throws Exception {
        Activity reached = StartApp.launch();
        System.out.println("screen reached: " + reached.getClass().getName());
        StartApp.screenshot(reached, new File("target/screenshots/start.png"));
        assertEquals(RegisterActivity.class, reached.getClass());
    }

    @Test
    public void aRegisteredCustomerReachesTheThreeTabs() throws Exception {
        Activity main = StartApp.register(server);
        System.out.println("screen reached: " + main.getClass().getName());
        StartApp.screenshot(main, new File("target/screenshots/start-registered.png"));
        assertEquals(MainActivity.class, main.getClass());
        assertEquals(3, main.<BottomNavigationView>findViewById(R.id.bottom_navigation).getMenu().size());
    }

    @Test
    public void aCustomerLoggedInToTheBankSeesTheDepositsWithTheirBalances() throws Exception {
        Activity main = StartApp.bankLogin(StartApp.register(server), "rezaei", "Rz@12345");
        main.<TabLayout>findViewById(R.id.tabs).getTabAt(0).select();
        boolean deposit = StartApp.waitForText(main, "152,450,000");
        StartApp.screenshot(main, new File("target/screenshots/bank-deposits.png"));
        assertTrue(deposit);
    }
}
