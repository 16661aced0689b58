package co.dalvevel.izmb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import co.dalvevel.izmb.stub.BankServer;
import android.content.Intent;
import android.widget.EditText;

import co.dalvevel.izmb.ui.login.RegisterActivity;
import co.dalvevel.izmb.ui.login.VerificationActivity;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.io.File;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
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
        Activity main = register();
        System.out.println("screen reached: " + main.getClass().getName());
        StartApp.screenshot(main, new File("target/screenshots/start-registered.png"));
        assertEquals(MainActivity.class, main.getClass());
        assertEquals(3, main.<BottomNavigationView>findViewById(R.id.bottom_navigation).getMenu().size());
    }

    @Test
    public void aCustomerLoggedInToTheBankSeesTheDepositsWithTheirBalances() throws Exception {
        Activity main = register();
        main.findViewById(R.id.btn_login).performClick();
        Intent startedLogin = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        Activity login = StartApp.follow(main);
        login.<EditText>findViewById(R.id.userName).setText("rezaei");
        login.<EditText>findViewById(R.id.password).setText("Rz@12345");
        login.findViewById(R.id.btnLogin).performClick();
        StartApp.returnResult(main, login, startedLogin);
        boolean shown = StartApp.waitForText(main, "152,450,000");
        StartApp.screenshot(main, new File("target/screenshots/bank-deposits.png"));
        assertTrue(shown);
    }

    private Activity register() throws Exception {
        Activity register = StartApp.launch();
        register.<EditText>findViewById(R.id.registerEditText).setText("09121234567");
        register.findViewById(R.id.registerButton).performClick();
        Activity verification = StartApp.follow(register);
        assertEquals(VerificationActivity.class, verification.getClass());
        String sms = server.bank().lastSms("09121234567");
        verification.<EditText>findViewById(R.id.verification_code_text).setText(sms.replaceAll("\\D", ""));
        verification.findViewById(R.id.verify_button).performClick();
        return StartApp.follow(verification);
    }
}
