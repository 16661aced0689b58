/*
 * Sets up auto transfers through the bank services' form and follows each order afterwards. It
 * checks that the receipt names the recipient, that the source balance is unchanged before the
 * first run date, and that the history tab lists the order with its status and run counts. The
 * first test also opens the order's details, cancels it from its row, and reloads the first page
 * to see the new status. The second sends to another bank's IBAN, builds the instalment dates in
 * the calculator dialog and checks the last date. Both tests find fragments by scanning the
 * activity's fragment manager.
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
import androidx.recyclerview.widget.RecyclerView;

import co.dalvevel.izmb.AppTest;
import co.dalvevel.izmb.R;
import co.dalvevel.izmb.StartApp;
import co.dalvevel.izmb.model.Deposit;
import co.dalvevel.izmb.ui.transfer.ReceiptActivity;
import co.dalvevel.izmb.ui.transfer.auto.AutoTransferCreateFragment;
import co.dalvevel.izmb.ui.transfer.auto.AutoTransferDateAdapter;
import co.dalvevel.izmb.ui.transfer.auto.AutoTransferDetailsActivity;
import co.dalvevel.izmb.ui.transfer.auto.AutoTransferStatementsFragment;
import co.dalvevel.izmb.widget.CustomSlider;
import co.dalvevel.izmb.widget.MyFormattedEditText;
import co.dalvevel.izmb.widget.MyRecipientWidget;

import com.google.android.material.tabs.TabLayout;

import dates.DateFormatter;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import java.util.Calendar;

/** Auto (scheduled) transfers from the bank services' widget: set one up, list it, see its runs and cancel it. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AutoTransferTest extends AppTest {
    @Test
    public void aMonthlyAutoTransferIsListedWithItsRunsAndCanBeCancelled() throws Exception {
        Activity main = StartApp.bankLogin(StartApp.register(server), "rezaei", "Rz@12345");
        Activity auto = StartApp.tapWidget(main, main.getString(R.string.auto_transfer));
        Spinner accounts = auto.findViewById(R.id.spAccounts);
        Spinner reasons = auto.findViewById(R.id.spReason);
        // The account and reason spinners fill from the bank asynchronously, so the form is used
        // only after both hold items.
        assertTrue(StartApp.waitFor(() -> accounts.getCount() > 0 && reasons.getCount() > 0));
        // Selects the source deposit by its number; the loop runs over every item, so a later
        // match would replace an earlier one.
        for (int i = 0; i < accounts.getCount(); i++)
            if (((Deposit) accounts.getItemAtPosition(i)).getDepositNumber().equals("1101-810-2345671-1"))
                accounts.setSelection(i);
        auto.<MyFormattedEditText>findViewById(R.id.etAmount).setText("500000");
        auto.<MyRecipientWidget>findViewById(R.id.etRecipient).setRecipient("1102-810-3456782-1");
        Calendar start = Calendar.getInstance(); // from tomorrow, the earliest start
        start.add(Calendar.DAY_OF_YEAR, 1);
        auto.<TextView>findViewById(R.id.tvFromDate).setText(DateFormatter.format(start.getTime()));
        // Slider position 2 with frequency 1 and three times gives the three runs that are counted
        // later in the list.
        auto.<CustomSlider>findViewById(R.id.frequencyTypeSlider).setPosition(2);
        auto.<EditText>findViewById(R.id.frequencyEditText).setText("1");
        auto.<EditText>findViewById(R.id.timesEditText).setText("3");
        auto.findViewById(R.id.btnContinue).performClick();
        // Confirms with the transfer password that this test expects the bank to accept; the
        // receipt then opens from the form.
        Flow.confirm(auto, server, false, "73915");

        Activity receipt = StartApp.follow(auto);
        assertEquals(ReceiptActivity.class, receipt.getClass());
        assertTrue(StartApp.waitForText(receipt, "مریم احمدی"));
        // nothing moves before the first run's date
        assertEquals(152_450_000L, server.bank().balance("1101-810-2345671-1"));

        // the history tab lists the order, active, with its three runs still to come
        auto.<TabLayout>findViewById(R.id.tabs).getTabAt(1).select();
        AutoTransferStatementsFragment history = null;
        for (Fragment fragment : ((FragmentActivity) auto).getSupportFragmentManager().getFragments())
            if (fragment instanceof AutoTransferStatementsFragment) history = (AutoTransferStatementsFragment) fragment;
        RecyclerView list = history.requireView().findViewById(android.R.id.list);
        // Waiting for both the adapter's count and a laid-out child makes sure getChildAt(0)
        // exists when the row is clicked below.
        assertTrue(StartApp.waitFor(() -> list.getAdapter().getItemCount() == 1 && list.getChildCount() == 1));
        // The order shows as active with three unprocessed transactions, one for each run set up.
        assertTrue(StartApp.waitForText(auto, auto.getString(R.string.autotransfer_orderStatus, auto.getString(R.string.auto_transfer_status_active))));
        assertTrue(StartApp.waitForText(auto, auto.getString(R.string.autotransfer_unProcessedTransactions, 3)));

        // its details: the three runs, each waiting for its date
        list.getChildAt(0).performClick();
        Activity details = StartApp.follow(auto);
        assertEquals(AutoTransferDetailsActivity.class, details.getClass());
        RecyclerView runs = details.findViewById(android.R.id.list);
        // The details adapter may not be set yet, hence the null check before counting the three
        // runs.
        assertTrue(StartApp.waitFor(() -> runs.getAdapter() != null && runs.getAdapter().getItemCount() == 3));
        assertTrue(StartApp.waitForText(details, details.getString(R.string.auto_transfer_details_status, "\n" + details.getString(R.string.auto_transfer_pay_status_waiting))));
        // Finishing the details screen returns to the list, whose first row holds the cancel
        // button.
        details.finish();

        // cancelled from its row: the list, reloaded, shows it no longer active and no run to come
        list.getChildAt(0).findViewById(R.id.btnCancel).performClick();
        Flow.idle();
        // The cancel confirmation is a child dialog of the history fragment, tagged "show".
        DialogFragment confirm = (DialogFragment) history.getChildFragmentManager().findFragmentByTag("show");
        confirm.getDialog().findViewById(R.id.btn_accept).performClick();
        assertTrue(StartApp.waitFor(() -> auto.getString(R.string.message_success_generic).equals(StartApp.toast())));
        // Loading page 0 fetches the order again, so the list can show it as canceled with no run
        // left.
        history.loadPage(0); // what a swipe-to-refresh runs
        assertTrue(StartApp.waitForText(auto, auto.getString(R.string.autotransfer_orderStatus, auto.getString(R.string.auto_transfer_status_canceled))));
        assertTrue(StartApp.waitForText(auto, auto.getString(R.string.autotransfer_unProcessedTransactions, 0)));
    }

    @Test
    public void anAchAutoTransferToAnotherBanksIbanRunsOnTheDatesTheBankComputed() throws Exception {
        Activity main = StartApp.bankLogin(StartApp.register(server), "rezaei", "Rz@12345");
        Activity auto = StartApp.tapWidget(main, main.getString(R.string.auto_transfer));
        Spinner accounts = auto.findViewById(R.id.spAccounts);
        assertTrue(StartApp.waitFor(() -> accounts.getCount() > 0 && auto.<Spinner>findViewById(R.id.spReason).getCount() > 0));
        // Position 1 of the discrete slider, together with an IBAN recipient, makes up the ACH
        // setup that this test names.
        auto.<CustomSlider>findViewById(R.id.depositAutoTransferDiscreteSlider).setPosition(1);
        auto.<MyFormattedEditText>findViewById(R.id.etAmount).setText("1500000");
        auto.<MyRecipientWidget>findViewById(R.id.etRecipient).setRecipient("IR980120000000004123456789");

        // the instalments: every two weeks, four times, from tomorrow
        auto.findViewById(R.id.btnCalculate).performClick();
        Flow.idle();
        AutoTransferCreateFragment create = null;
        for (Fragment fragment : ((FragmentActivity) auto).getSupportFragmentManager().getFragments())
            if (fragment instanceof AutoTransferCreateFragment) create = (AutoTransferCreateFragment) fragment;
        android.app.Dialog calculate = ((DialogFragment) create.getChildFragmentManager().findFragmentByTag("calc")).getDialog();
        Calendar start = Calendar.getInstance();
        start.add(Calendar.DAY_OF_YEAR, 1);
        calculate.<TextView>findViewById(R.id.fromDate).setText(DateFormatter.format(start.getTime()));
        // Runs every 2 weeks, 4 times, fall at the start date and then 2, 4 and 6 weeks later, so
        // the fourth date is the start plus 3 × 2 = 6 weeks.
        calculate.<CustomSlider>findViewById(R.id.slider).setPosition(1);
        calculate.<EditText>findViewById(R.id.frequency).setText("2");
        calculate.<EditText>findViewById(R.id.times).setText("4");
        calculate.findViewById(R.id.btn_accept).performClick();
        RecyclerView dates = auto.findViewById(R.id.autoTransferDateList);
        assertTrue(StartApp.waitFor(() -> dates.getAdapter().getItemCount() == 4));
        start.add(Calendar.WEEK_OF_YEAR, 6);
        // Only what DateFormatter prints is compared, so the time of day from Calendar.getInstance
        // does not matter.
        assertEquals(DateFormatter.format(start.getTime()), DateFormatter.format(((AutoTransferDateAdapter) dates.getAdapter()).getDates().get(3)));

        auto.findViewById(R.id.btnContinue).performClick();
        Flow.confirm(auto, server, false, "73915");
        Activity receipt = StartApp.follow(auto);
        assertEquals(ReceiptActivity.class, receipt.getClass());
        assertTrue(StartApp.waitForText(receipt, "حسین کریمی"));
        // The balance is unchanged when the order is set up, because the first run is tomorrow.
        assertEquals(152_450_000L, server.bank().balance("1101-810-2345671-1"));

        auto.<TabLayout>findViewById(R.id.tabs).getTabAt(1).select();
        // The listed order counts all four transactions and is still active.
        assertTrue(StartApp.waitForText(auto, auto.getString(R.string.autotransfer_allTransactions, 4)));
        assertTrue(StartApp.waitForText(auto, auto.getString(R.string.autotransfer_orderStatus, auto.getString(R.string.auto_transfer_status_active))));
    }
}
