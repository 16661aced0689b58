package co.dalvevel.izmb;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import co.dalvevel.izmb.stub.BankServer;
import android.widget.EditText;

import co.dalvevel.izmb.ui.login.RegisterActivity;
import co.dalvevel.izmb.ui.login.VerificationActivity;

import com.google.android.material.bottomnavigation.BottomNavigationView;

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
        Activity register = StartApp.launch();
        register.<EditText>findViewById(R.id.registerEditText).setText("09121234567");
        register.findViewById(R.id.registerButton).performClick();
        Activity verification = StartApp.follow(register);
        assertEquals(VerificationActivity.class, verification.getClass());
        String sms = server.bank().lastSms("09121234567");
        verification.<EditText>findViewById(R.id.verification_code_text).setText(sms.replaceAll("\\D", ""));
        verification.findViewById(R.id.verify_button).performClick();
        Activity main = StartApp.follow(verification);
        System.out.println("screen reached: " + main.getClass().getName());
        StartApp.screenshot(main, new File("target/screenshots/start-registered.png"));
        assertEquals(MainActivity.class, main.getClass());
        assertEquals(3, main.<BottomNavigationView>findViewById(R.id.bottom_navigation).getMenu().size());
    }
}
