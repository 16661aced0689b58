package co.dalvevel.izmb.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.NumberPicker;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;

import app.di.DatabaseFactory;
import app.di.DatabaseModule;
import app.history.TransactionFilter;

import co.dalvevel.izmb.AppRunner;
import co.dalvevel.izmb.Phone;
import co.dalvevel.izmb.R;
import co.dalvevel.izmb.StartApp;
import co.dalvevel.izmb.db.entity.NonPaymentActionHistory;
import co.dalvevel.izmb.stub.BankServer;
import co.dalvevel.izmb.ui.tools.HistoryActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import co.dalvevel.izmb.model.tx.ActionStatus;
import co.dalvevel.izmb.model.tx.ActionType;

/** The history of the app's own actions, filtered by type. */
@RunWith(AppRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class HistoryTest {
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
    public void theNonPaymentFilterShowsACardBlockedFromTheApp() throws Exception {
        Activity main = Tools.main(server);
        // what blocking a card records (CardRepository); the cards' block job is not in this build's reach
        DatabaseFactory.proxyProvideDatabase(new DatabaseModule(), RuntimeEnvironment.getApplication()).nonPaymentActionHistoryDao()
                .insertAndGetId(new NonPaymentActionHistory(ActionType.BLOCK, ActionStatus.SUCCEED, "1002345", "5057851023456780"));

        Activity section = Tools.tapWidget(main, R.string.section_history);
        AppCompatActivity history = (AppCompatActivity) Tools.tapWidget(section, R.string.history);
        assertEquals(HistoryActivity.class, history.getClass());
        history.findViewById(2131361995).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment filter = (DialogFragment) history.getSupportFragmentManager().findFragmentByTag("FilterSheet");
        filter.getDialog().<NumberPicker>findViewById(R.id.type_picker).setValue(TransactionFilter.NON_PAYMENTS.getCode());
        filter.getDialog().findViewById(android.R.id.button1).performClick();
        assertTrue(StartApp.waitForText(history, "5057851023456780"));
    }
}
