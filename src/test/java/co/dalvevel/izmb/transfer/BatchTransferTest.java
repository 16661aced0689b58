/*
 * Drives a batch transfer from start to end against the test server. destinations() picks the
 * source deposit and description on the first step and returns the destinations screen. addRow()
 * fills the row dialog once for each destination. The test then continues, enters the transfer
 * password and checks the receipt list and the server's balances. Both helpers are static and
 * reachable from the package, so BookletTransferTest reuses them for a batch from a joint deposit.
 * addRow must be given the screen that destinations() returned.
 */
package co.dalvevel.izmb.transfer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import co.dalvevel.izmb.AppTest;
import co.dalvevel.izmb.R;
import co.dalvevel.izmb.StartApp;
import co.dalvevel.izmb.model.Deposit;
import co.dalvevel.izmb.ui.transfer.batch.BatchTransferDestinationsActivity;
import co.dalvevel.izmb.ui.transfer.batch.receipt.ReceiptListActivity;
import co.dalvevel.izmb.widget.MyFormattedEditText;
import co.dalvevel.izmb.widget.MyRecipientWidget;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

/** A batch transfer from the bank services' widget: destinations entered by hand, one with a comment, then the receipts. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BatchTransferTest extends AppTest {
    @Test
    public void aBatchToTwoDepositsMovesEachAmountAndListsTheReceipts() throws Exception {
        Activity main = StartApp.bankLogin(StartApp.register(server), "rezaei", "Rz@12345");
        Activity destinations = destinations(main, "1101-810-2345671-1", "حقوق آذر");

        addRow(destinations, "1102-810-3456782-1", "2000000", "اجاره");
        addRow(destinations, "1101-850-2345671-2", "3000000", null);
        RecyclerView rows = destinations.findViewById(android.R.id.list);
        // Two rows, one per addRow call. addRow already fails when a row is missing, so this check
        // also catches an extra row.
        assertEquals(2, rows.getAdapter().getItemCount());

        destinations.findViewById(R.id.btn_continue).performClick();
        StartApp.transferPassword(destinations, server, "73915");
        Activity receipts = StartApp.follow(destinations);
        assertEquals(ReceiptListActivity.class, receipts.getClass());
        assertTrue(StartApp.waitForText(receipts, "1102-810-3456782-1"));
        assertTrue(StartApp.waitForText(receipts, "مریم احمدی"));
        assertTrue(StartApp.waitForText(receipts, "اجاره"));
        // The total of both rows, 2,000,000 + 3,000,000 = 5,000,000, shown with thousands
        // separators.
        assertTrue(StartApp.waitForText(receipts, "5,000,000"));
        // The source pays the whole batch, 152,450,000 − 5,000,000 = 147,450,000, while each
        // destination gains only its own row's amount.
        assertEquals(152_450_000L - 5_000_000L, server.bank().balance("1101-810-2345671-1"));
        assertEquals(48_700_000L + 2_000_000L, server.bank().balance("1102-810-3456782-1"));
        assertEquals(3_200_000_000L + 3_000_000L, server.bank().balance("1101-850-2345671-2"));
    }

    /** The services' batch transfer widget: its first step from this source deposit with this description, then the destinations screen. */
    static Activity destinations(Activity main, String source, String description) throws Exception {
        Activity batch = StartApp.tapWidget(main, main.getString(R.string.batch_transfer));
        Spinner accounts = batch.findViewById(R.id.accounts_spinner);
        // The spinner fills asynchronously, and matching before it has items would select nothing.
        assertTrue(StartApp.waitFor(() -> accounts.getCount() > 0));
        // There is no break, so a number listed twice leaves the last match selected. With no
        // match the spinner keeps its default selection, and a wrong source would show up only in
        // the balances.
        for (int i = 0; i < accounts.getCount(); i++)
            if (((Deposit) accounts.getItemAtPosition(i)).getDepositNumber().equals(source))
                accounts.setSelection(i);
        batch.<EditText>findViewById(R.id.et_description).setText(description);
        batch.findViewById(R.id.btn_continue).performClick();
        Activity destinations = StartApp.follow(batch);
        assertEquals(BatchTransferDestinationsActivity.class, destinations.getClass());
        return destinations;
    }

    /** Adds a destination through the row dialog (with a comment when given); waits until the list shows it. */
    static void addRow(Activity destinations, String destination, String amount, String comment) throws Exception {
        RecyclerView rows = destinations.findViewById(android.R.id.list);
        // Counted before the tap so the wait below can tell the new row from the rows already
        // listed.
        int before = rows.getAdapter().getItemCount();
        Flow.idle(); // the app's click throttle reopens
        destinations.findViewById(R.id.btn_add).performClick();
        Flow.idle();
        FragmentManager fragments = ((FragmentActivity) destinations).getSupportFragmentManager();
        // The row dialog is found by its fragment tag "edit". requireView throws if the fragment
        // has no view yet, which is why the looper is idled after the tap.
        View dialog = fragments.findFragmentByTag("edit").requireView();
        dialog.<MyRecipientWidget>findViewById(R.id.et_destination).setRecipient(destination);
        dialog.<MyFormattedEditText>findViewById(R.id.et_amount).setText(amount);
        if (comment != null) {
            dialog.findViewById(R.id.btn_add_comment).performClick();
            Flow.idle();
            // The comment dialog lives in the row dialog's child fragment manager under the tag
            // "cmt", not in the activity's fragment manager.
            DialogFragment commentDialog = (DialogFragment) fragments.findFragmentByTag("edit").getChildFragmentManager().findFragmentByTag("cmt");
            commentDialog.getDialog().<EditText>findViewById(R.id.etDescription).setText(comment);
            // button1 is the dialog's positive button. It confirms the comment before the row
            // itself is accepted.
            commentDialog.getDialog().findViewById(android.R.id.button1).performClick();
            Flow.idle();
        }
        dialog.findViewById(R.id.btn_accept).performClick();
        // On timeout the assertion message carries the latest toast, so a refusal reported by
        // toast shows in the failure.
        if (!StartApp.waitFor(() -> rows.getAdapter().getItemCount() == before + 1))
            throw new AssertionError("row not added: " + StartApp.toast());
    }
}
