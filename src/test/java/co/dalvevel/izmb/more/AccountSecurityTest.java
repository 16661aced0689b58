package co.dalvevel.izmb.more;

import static org.junit.Assert.assertEquals;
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
import co.dalvevel.izmb.ui.more.ManageMBAccountActivity;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/** The more tab's account security: the mobile-bank account's username, password and transfer password. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AccountSecurityTest extends AppTest {
    private static final int[] USERNAME = {R.id.et_password_username, R.id.usernameText};
    private static final int[] PASSWORD = {R.id.etCurrentPassword, R.id.newPasswordText, R.id.et_repeat_password};
    private static final int[] TRANSFER_PASSWORD = {R.id.et_transfer_password_current, R.id.et_new_transfer_password, R.id.et_repeat_transfer_password};

    private Activity main;

    /** Opens the account screen from the more tab (logged in to the bank as rezaei). */
    private Activity account() throws Exception {
        if (main == null) main = StartApp.bankLogin(StartApp.register(server), "rezaei", "Rz@12345");
        MoreTab.open(main);
        Activity account = StartApp.tapWidget(main, main.getString(R.string.manage_mb_account));
        assertEquals(ManageMBAccountActivity.class, account.getClass());
        return account;
    }

    /**
     * On the account screen, taps a change button, waits for the bank's conditions (one shows the
     * text), fills the page's fields and sends them; returns the message of the dialog that follows.
     */
    private static String change(Activity account, int button, String condition, int[] fields, String... values) throws Exception {
        account.findViewById(button).performClick();
        assertTrue(StartApp.waitForText(account, condition));
        return send(account, fields, values);
    }

    /** Fills the change page's fields, sends them and returns the message of the dialog that follows. */
    private static String send(Activity account, int[] fields, String... values) throws Exception {
        for (int i = 0; i < fields.length; i++) account.<EditText>findViewById(fields[i]).setText(values[i]);
        Dialog before = ShadowDialog.getLatestDialog();
        account.findViewById(R.id.btnAccept).performClick();
        return message(before);
    }

    /** Waits (past the progress dialog) for the info or error dialog the answer shows, and returns its message. */
    static String message(Dialog before) throws Exception {
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog != before && dialog.isShowing()) {
                TextView text = dialog.findViewById(R.id.errorText);
                if (text == null) text = dialog.findViewById(R.id.error_text);
                if (text != null) return text.getText().toString();
            }
            Thread.sleep(50);
        }
        throw new AssertionError("no message shown");
    }

    /** Confirms the dialog shown (a success closes the account screen). */
    private static void confirm() {
        ShadowDialog.getLatestDialog().findViewById(R.id.confirmButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theUsernamePasswordAndTransferPasswordAreChangedAtTheBank() throws Exception {
        Activity account = account();
        // the screen shows the logged-in customer
        assertTrue(StartApp.waitForText(account, "علی رضایی"));
        assertTrue(StartApp.shows(account.getWindow().getDecorView(), "rezaei"));

        assertEquals(account.getString(2131953156), change(account, R.id.firstButton, "بدون فاصله", USERNAME, "Rz@12345", "ali.rezaei"));
        confirm();
        assertTrue(account.isFinishing());
        // leaving the screen keeps the bank login
        StartApp.destroyFinished();

        // the bank knows the new username: the password change is sent under it
        account = account();
        assertTrue(StartApp.waitForText(account, "ali.rezaei"));
        assertEquals(account.getString(2131952804), change(account, R.id.secondButton, "نویسه ویژه", PASSWORD, "Rz@12345", "Ali#2468", "Ali#2468"));
        confirm();

        account = account();
        assertEquals(account.getString(2131952804), change(account, R.id.thirdButton, "رقم", TRANSFER_PASSWORD, "73915", "51840", "51840"));
        confirm();

        // the old password no longer counts at the bank
        account = account();
        assertEquals("رمز عبور فعلی اشتباه است", change(account, R.id.secondButton, "نویسه ویژه", PASSWORD, "Rz@12345", "Ali#1357", "Ali#1357"));
    }

    @Test
    public void aChangeIsCheckedAgainstTheBanksConditionsAndItsRecords() throws Exception {
        Activity account = account();
        // the new password breaks a condition the bank listed (no special character), then its repeat differs
        assertEquals(account.getString(2131952222), change(account, R.id.secondButton, "نویسه ویژه", PASSWORD, "Rz@12345", "Ali24680", "Ali24680"));
        confirm();
        assertEquals(account.getString(2131952231), send(account, PASSWORD, "Rz@12345", "Ali#2468", "Ali#2469"));
        confirm();
        account.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        // a transfer password with all digits the same, then a wrong current transfer password refused by the bank
        assertEquals(account.getString(2131952223), change(account, R.id.thirdButton, "رقم", TRANSFER_PASSWORD, "73915", "55555", "55555"));
        confirm();
        assertEquals("رمز انتقال فعلی اشتباه است", send(account, TRANSFER_PASSWORD, "11111", "51840", "51840"));
        confirm();
        account.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        // a username another customer has
        assertEquals("این نام کاربری قبلا ثبت شده است", change(account, R.id.firstButton, "بدون فاصله", USERNAME, "Rz@12345", "ahmadi"));
    }
}
