/*
 * Walks the auto-transfer form one field at a time, checking that each toast names what is still
 * missing. It then checks that the instalment calculator refuses a start date and frequency given
 * without a count or an end date. Finally it confirms a transfer with a wrong password and checks
 * that the receipt shows the bank's refusal. The batch test checks the destinations screen's
 * messages for no rows and for a repeated destination, and that the source balance has not
 * changed. Flow.idle runs before each click that is checked.
 */
package co.dalvevel.izmb.transfer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import co.dalvevel.izmb.AppTest;
import co.dalvevel.izmb.R;
import co.dalvevel.izmb.StartApp;
import co.dalvevel.izmb.ui.transfer.ReceiptActivity;
import co.dalvevel.izmb.ui.transfer.auto.AutoTransferCreateFragment;
import co.dalvevel.izmb.widget.MyFormattedEditText;
import co.dalvevel.izmb.widget.MyRecipientWidget;

import dates.DateFormatter;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import java.util.Calendar;

/** The checks auto and batch transfers rest on: the forms' messages and the bank's refusal of a wrong transfer password. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AutoBatchRulesTest extends AppTest {
    @Test
    public void theAutoTransferFormAsksForWhatIsMissingAndTheBankRefusesAWrongPassword() throws Exception {
        Activity main = StartApp.bankLogin(StartApp.register(server), "rezaei", "Rz@12345");
        Activity auto = StartApp.tapWidget(main, main.getString(R.string.auto_transfer));
        // Both spinners fill from the bank asynchronously, so the form is used only once they hold
        // items.
        assertTrue(StartApp.waitFor(() -> auto.<Spinner>findViewById(R.id.spAccounts).getCount() > 0
                && auto.<Spinner>findViewById(R.id.spReason).getCount() > 0));
        Flow.idle();
        auto.findViewById(R.id.btnContinue).performClick();
        // With nothing filled in, the first message asks for the amount; each later click passes
        // one more check before failing on the next.
        assertEquals(auto.getString(R.string.enter_amount_error), StartApp.toast());
        auto.<MyFormattedEditText>findViewById(R.id.etAmount).setText("500000");
        auto.<MyRecipientWidget>findViewById(R.id.etRecipient).setRecipient("1102-810-3456782-1");
        Flow.idle();
        auto.findViewById(R.id.btnContinue).performClick();
        assertEquals(auto.getString(R.string.from_date_empty), StartApp.toast());
        // The start date is three days ahead, written with the same DateFormatter that the form
        // reads.
        Calendar start = Calendar.getInstance();
        start.add(Calendar.DAY_OF_YEAR, 3);
        auto.<TextView>findViewById(R.id.tvFromDate).setText(DateFormatter.format(start.getTime()));
        Flow.idle();
        auto.findViewById(R.id.btnContinue).performClick();
        assertEquals(auto.getString(R.string.auto_transfer_frequency_empty), StartApp.toast());

        // the instalments' calculation wants either a count or an end date
        Flow.idle();
        auto.findViewById(R.id.btnCalculate).performClick();
        Flow.idle();
        AutoTransferCreateFragment create = null;
        for (Fragment fragment : ((FragmentActivity) auto).getSupportFragmentManager().getFragments())
            if (fragment instanceof AutoTransferCreateFragment) create = (AutoTransferCreateFragment) fragment;
        // The calculator dialog is a child of the create fragment and is found by the tag "calc";
        // the loop above keeps the last create fragment it meets.
        android.app.Dialog calculate = ((DialogFragment) create.getChildFragmentManager().findFragmentByTag("calc")).getDialog();
        calculate.<TextView>findViewById(R.id.fromDate).setText(DateFormatter.format(start.getTime()));
        calculate.<EditText>findViewById(R.id.frequency).setText("1");
        Flow.idle();
        calculate.findViewById(R.id.btn_accept).performClick();
        // A start date and a frequency alone are not enough, so the dialog asks to choose a count
        // or an end date; reject then closes it.
        assertEquals(auto.getString(R.string.auto_transfer_choose_one), StartApp.toast());
        Flow.idle();
        calculate.findViewById(R.id.btn_reject).performClick();

        // a wrong transfer password: the receipt tells the bank's refusal and nothing is set up
        auto.<EditText>findViewById(R.id.frequencyEditText).setText("1");
        auto.<EditText>findViewById(R.id.timesEditText).setText("2");
        Flow.idle();
        auto.findViewById(R.id.btnContinue).performClick();
        // The transfer password differs from the one that the successful auto-transfer tests
        // confirm with, so the bank refuses the order.
        Flow.confirm(auto, server, false, "11111");
        Activity receipt = StartApp.follow(auto);
        assertEquals(ReceiptActivity.class, receipt.getClass());
        assertTrue(StartApp.waitForText(receipt, "رمز انتقال وجه اشتباه است"));
    }

    @Test
    public void aBatchNeedsItsRowsEachDestinationOnce() throws Exception {
        Activity main = StartApp.bankLogin(StartApp.register(server), "rezaei", "Rz@12345");
        Activity batch = StartApp.tapWidget(main, main.getString(R.string.batch_transfer));
        assertTrue(StartApp.waitFor(() -> batch.<Spinner>findViewById(R.id.accounts_spinner).getCount() > 0));
        Flow.idle();
        batch.findViewById(R.id.btn_continue).performClick();
        Activity destinations = StartApp.follow(batch);
        Flow.idle();
        destinations.findViewById(R.id.btn_continue).performClick();
        assertEquals(destinations.getString(R.string.err_empty_destination), StartApp.toast());
        // The same destination appears twice with different amounts, and the screen refuses it as
        // duplicated.
        BatchTransferTest.addRow(destinations, "1102-810-3456782-1", "1000000", null);
        BatchTransferTest.addRow(destinations, "1102-810-3456782-1", "2000000", null);
        Flow.idle();
        destinations.findViewById(R.id.btn_continue).performClick();
        assertEquals(destinations.getString(R.string.err_destination_mismatched_or_duplicated), StartApp.toast());
        // The source balance is still 152,450,000, the same figure the auto-transfer tests see
        // before any run, so nothing was sent.
        assertEquals(152_450_000L, server.bank().balance("1101-810-2345671-1"));
    }
}
