package co.dalvevel.izmb.login;

import static co.dalvevel.izmb.StartApp.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import co.dalvevel.izmb.AppTest;
import co.dalvevel.izmb.R;
import co.dalvevel.izmb.StartApp;
import co.dalvevel.izmb.ui.login.BankLoginTicketActivity;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Bank login from the bank tab: a wrong password, and a customer whose login needs an SMS login ticket. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BankLoginTest extends AppTest {

    /** Opens the login screen from MainActivity's login button and sends the username and password typed. */
    private static Activity login(Activity main, String username, String password) throws Exception {
        main.findViewById(R.id.btn_login).performClick();
        Activity login = StartApp.follow(main);
        login.<EditText>findViewById(R.id.userName).setText(username);
        login.<EditText>findViewById(R.id.password).setText(password);
        login.findViewById(R.id.btnLogin).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return login;
    }

    @Test
    public void aWrongPasswordShowsTheServersErrorAndTheLoginScreenStays() throws Exception {
        Activity login = login(StartApp.register(server), "rezaei", "Wrong@123");
        for (int i = 0; i < 200 && ShadowToast.getLatestToast() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertEquals("نام کاربری یا رمز عبور اشتباه است", toast());
        assertFalse(login.isFinishing());
    }

    @Test
    public void aLoginTicketSentBySmsOpensTheBankSession() throws Exception {
        Activity main = StartApp.register(server);
        Activity login = login(main, "ahmadi", "Ah@67890");
        Activity ticket = StartApp.follow(login);
        assertEquals(BankLoginTicketActivity.class, ticket.getClass());
        // the screen asked for a ticket on opening; the bank sent it to the customer's mobile
        for (int i = 0; i < 200 && server.bank().lastSms("09351234567") == null; i++) Thread.sleep(50);
        String sms = server.bank().lastSms("09351234567");
        ticket.<EditText>findViewById(R.id.et_ticket).setText(sms.replaceAll("\\D", ""));
        ticket.findViewById(R.id.add_contact_done).performClick();
        StartApp.returnResult(login, ticket, ticket.getIntent());
        // the phone's last customer was another: the screen stays and asks before logging them out
        assertFalse(login.isFinishing());
        assertTrue(StartApp.confirmLastCustomersLogout(login));
        StartApp.returnResult(main, login, login.getIntent());
        // back in the bank tab, logged in: the customer's deposit shows
        assertTrue(StartApp.waitForText(main, "48,700,000"));
    }

    @Test
    public void theLoginFormsAskForWhatIsMissingAndAWrongTicketIsRefused() throws Exception {
        Activity main = StartApp.register(server);
        Activity login = login(main, "", "Rz@12345");
        assertEquals(login.getString(R.string.error_empty_username), toast());
        login.<EditText>findViewById(R.id.userName).setText("ahmadi");
        login.<EditText>findViewById(R.id.password).setText("Ah@6");
        tap(login, R.id.btnLogin);
        assertEquals(login.getString(R.string.error_invalid_password), toast());

        login.<EditText>findViewById(R.id.password).setText("Ah@67890");
        tap(login, R.id.btnLogin);
        Activity ticket = StartApp.follow(login);
        for (int i = 0; i < 200 && server.bank().lastSms("09351234567") == null; i++) Thread.sleep(50);
        tap(ticket, R.id.add_contact_done);
        assertEquals(ticket.getString(2131952913), toast());
        ticket.<EditText>findViewById(R.id.et_ticket).setText("12345");
        tap(ticket, R.id.add_contact_done);
        assertEquals(ticket.getString(2131952914), toast());
        // a ticket that is not the one sent: the bank's error, and the screen stays for another try
        String sent = server.bank().lastSms("09351234567").replaceAll("\\D", "");
        ticket.<EditText>findViewById(R.id.et_ticket).setText(sent.equals("000000") ? "111111" : "000000");
        tap(ticket, R.id.add_contact_done);
        assertEquals("بلیت امنیتی اشتباه است", errorDialog(ticket));
        assertFalse(ticket.isFinishing());
    }

    /** Taps the button and lets the main looper turn (the app's buttons take one tap a turn). */
    private static void tap(Activity activity, int button) {
        activity.findViewById(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits for the error dialog the screen shows and returns its message. */
    private static String errorDialog(Activity activity) throws Exception {
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Dialog dialog = ShadowDialog.getLatestDialog();
            TextView text = dialog == null ? null : dialog.findViewById(R.id.error_text);
            if (text != null && dialog.isShowing()) return text.getText().toString();
            Thread.sleep(50);
        }
        throw new AssertionError("no error shown");
    }
}
