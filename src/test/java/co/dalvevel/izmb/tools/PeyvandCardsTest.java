package co.dalvevel.izmb.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import co.dalvevel.izmb.AppRunner;
import co.dalvevel.izmb.Phone;
import co.dalvevel.izmb.R;
import co.dalvevel.izmb.StartApp;
import co.dalvevel.izmb.stub.BankServer;
import co.dalvevel.izmb.ui.tools.PeyvandCardsActivity;
import co.dalvevel.izmb.ui.tools.peyvand.addition.VerifyPeyvandCardActivity;
import co.dalvevel.izmb.widget.MyRecipientWidget;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** Peyvand cards: the user's linked cards, and adding one verified by the code sent to the mobile. */
@RunWith(AppRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class PeyvandCardsTest {
    private static final String PAN = "6037991122334406";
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
    public void aCardVerifiedByTheSmsCodeJoinsTheList() throws Exception {
        // the widget is seeded hidden in the services grid (users show it in the shortcut settings)
        Activity cards = Tools.open(Tools.main(server), PeyvandCardsActivity.class);
        cards.findViewById(R.id.btn_add).performClick();
        Intent startedAdd = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        Activity add = StartApp.follow(cards);
        add.<MyRecipientWidget>findViewById(R.id.recipient_text).setRecipient(PAN);
        add.findViewById(R.id.continue_button).performClick();
        Activity verify = StartApp.follow(add);
        assertEquals(VerifyPeyvandCardActivity.class, verify.getClass());
        Intent startedVerify = verify.getIntent();

        verify.<EditText>findViewById(R.id.code_text).setText(server.bank().lastSms("09121234567").replaceAll("\\D", ""));
        verify.findViewById(R.id.verify_button).performClick();
        StartApp.returnResult(add, verify, startedVerify);
        StartApp.returnResult(cards, add, startedAdd);
        assertTrue(StartApp.waitForText(cards, "6037-9911-2233-4406"));
    }

    @Test
    public void anEmptyCardOrAWrongCodeIsRefused() throws Exception {
        Activity cards = Tools.open(Tools.main(server), PeyvandCardsActivity.class);
        cards.findViewById(R.id.btn_add).performClick();
        AppCompatActivity add = (AppCompatActivity) StartApp.follow(cards);
        add.findViewById(R.id.continue_button).performClick();
        assertTrue(Tools.shownInDialogOrToast(add, add.getString(R.string.empty_card)));

        add.<MyRecipientWidget>findViewById(R.id.recipient_text).setRecipient(PAN);
        add.findViewById(R.id.continue_button).performClick();
        AppCompatActivity verify = (AppCompatActivity) StartApp.follow(add);
        verify.<EditText>findViewById(R.id.code_text).setText("00000");
        verify.findViewById(R.id.verify_button).performClick();
        assertTrue(Tools.shownInDialogOrToast(verify, "کد تایید نادرست است"));
    }
}
