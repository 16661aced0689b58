/*
 * Drives the history screen through the services tab's history section and checks what its type
 * filter lets through. The entries are a transfer made in the app, a card-block row written
 * straight into the local database, and nothing at all for a type with no entries. A third test
 * turns the screen while the clear-history question is open, then answers the restored dialog. The
 * history helper reaches the screen by two widget taps; the filter helper opens the filter sheet,
 * sets its picker and applies it.
 */
package co.dalvevel.izmb.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.NumberPicker;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;

import app.di.DatabaseFactory;
import app.di.DatabaseModule;
import app.history.TransactionFilter;

import co.dalvevel.izmb.AppTest;
import co.dalvevel.izmb.R;
import co.dalvevel.izmb.StartApp;
import co.dalvevel.izmb.db.entity.NonPaymentActionHistory;
import co.dalvevel.izmb.ui.common.MyAlertDialog;
import co.dalvevel.izmb.ui.tools.HistoryActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import co.dalvevel.izmb.model.tx.ActionStatus;
import co.dalvevel.izmb.model.tx.ActionType;
import co.dalvevel.izmb.transfer.Flow;

/** The history of the app's own transactions (the bank's report of them) and actions, filtered by type. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HistoryTest extends AppTest {
    @Test
    public void aTransferMadeInTheAppIsListedUnderTransfersAndNotUnderBills() throws Exception {
        Activity main = Tools.main(server);
        // Sends a transfer of 1,000,000 to the destination deposit; that deposit's number is then
        // looked for in the list, both before and after filtering.
        Flow.depositTransfer(main, server, "1101-810-2345671-1", 0, "1102-810-3456782-1", "1000000", "اجاره");

        AppCompatActivity history = history(main);
        assertTrue(StartApp.waitForText(history, "1102-810-3456782-1"));
        filter(history, TransactionFilter.TRANSFER);
        assertTrue(StartApp.waitForText(history, "1102-810-3456782-1"));
        filter(history, TransactionFilter.BILL);
        // Nothing matches the bill filter, so the test waits for the no-history view to become
        // visible rather than for a text.
        assertTrue(StartApp.waitFor(() -> history.findViewById(R.id.tv_no_history).getVisibility() == View.VISIBLE));
    }

    @Test
    public void theNonPaymentFilterShowsACardBlockedFromTheApp() throws Exception {
        Activity main = Tools.main(server);
        // what blocking a card records (CardRepository); the cards' block job is not in this build's reach
        DatabaseFactory.proxyProvideDatabase(new DatabaseModule(), RuntimeEnvironment.getApplication()).nonPaymentActionHistoryDao()
                .insertAndGetId(new NonPaymentActionHistory(ActionType.BLOCK, ActionStatus.SUCCEED, "1002345", "5057851023456780"));

        // The block action inserted through the DAO carries the card number that the non-payment
        // filter must list.
        AppCompatActivity history = history(main);
        assertEquals(HistoryActivity.class, history.getClass());
        filter(history, TransactionFilter.NON_PAYMENTS);
        assertTrue(StartApp.waitForText(history, "5057851023456780"));
    }

    @Test
    public void theClearHistoryQuestionTurnedWithTheScreenClosesOnItsButton() throws Exception {
        AppCompatActivity history = history(Tools.main(server));
        // Asks to clear the history through the menu item; the idle shows the question before the
        // screen is recreated.
        shadowOf(history).clickMenuItem(R.id.clearHistory);
        shadowOf(Looper.getMainLooper()).idle();
        AppCompatActivity turned = (AppCompatActivity) StartApp.recreate(history);
        // After recreation, the question is the first fragment held by the new activity's manager;
        // the fragment manager restores it, and the test does not show it again.
        DialogFragment question = (DialogFragment) turned.getSupportFragmentManager().getFragments().get(0);
        assertEquals(MyAlertDialog.class, question.getClass());
        // button1 is the dialog's positive button; once it is clicked and the looper idled, the
        // dialog fragment is no longer added.
        question.getDialog().findViewById(android.R.id.button1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(question.isAdded());
    }

    /** The history widget in the services tab's history section. */
    private static AppCompatActivity history(Activity main) throws Exception {
        // The section widget opens the section screen, and that screen's history widget opens the
        // history screen.
        Activity section = StartApp.tapWidget(main, main.getString(R.string.section_history));
        return (AppCompatActivity) StartApp.tapWidget(section, section.getString(R.string.history));
    }

    /** Picks the type in the filter sheet and applies it. */
    private static void filter(AppCompatActivity history, TransactionFilter type) {
        history.findViewById(R.id.btn_filter).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The sheet is found by its tag "FilterSheet" only after the idle has committed its
        // transaction; the picker's value is the filter's code, and button1 applies it.
        DialogFragment filter = (DialogFragment) history.getSupportFragmentManager().findFragmentByTag("FilterSheet");
        filter.getDialog().<NumberPicker>findViewById(R.id.type_picker).setValue(type.getCode());
        filter.getDialog().findViewById(android.R.id.button1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
