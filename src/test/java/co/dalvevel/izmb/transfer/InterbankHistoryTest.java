/*
 * Creates one PAYA order and one SATNA order through Flow.depositTransfer, then opens the
 * PAYA/SATNA history. It checks the PAYA order's listing, its cancellation across an activity
 * recreation, the account and date filter, and the SATNA tab's row. The test server's balances
 * confirm the money steps. filter opens the filter dialog through the menu item, picks the account
 * and sets both dates to today. The cancel must come before filtering, so that the filtered list
 * shows the order in its cancelled state.
 */
package co.dalvevel.izmb.transfer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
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
import co.dalvevel.izmb.ui.transfer.AchRtgsHistoryActivity;
import co.dalvevel.izmb.ui.transfer.interbank.AchHistoryFragment;
import co.dalvevel.izmb.ui.transfer.interbank.InterbankFilterDialogFragment;
import co.dalvevel.izmb.ui.transfer.interbank.RtgsHistoryFragment;

import com.google.android.material.tabs.TabLayout;

import dates.DateFormatter;

import java.time.Duration;
import java.util.Date;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

/** The PAYA/SATNA history (bank services -> history -> PAYA and SATNA): a PAYA order listed, cancelled, the filter by account, and a SATNA order. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class InterbankHistoryTest extends AppTest {
    @Test
    public void payaAndSatnaOrdersAreListedAPayaOrderCancelledAndFilteredByItsAccount() throws Exception {
        Activity main = StartApp.bankLogin(StartApp.register(server), "rezaei", "Rz@12345");
        // Slider position 1 sends 20,000,000 to an IBAN, which is below the SATNA threshold, so
        // this becomes the PAYA order.
        Flow.depositTransfer(main, server, "1101-850-2345671-2", 1, "IR980120000000004123456789", "20000000", "قسط");
        // from the SATNA threshold on, an IBAN transfer goes by SATNA (after the 30 s the app keeps between transfers)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
        Flow.depositTransfer(main, server, "1101-850-2345671-2", 1, "IR470170000000217654321001", "1600000000", "خرید ملک");
        // Both orders are taken at once: 3,200,000,000 − 20,000,000 − 1,600,000,000 =
        // 1,580,000,000.
        assertEquals(3_200_000_000L - 20_000_000L - 1_600_000_000L, server.bank().balance("1101-850-2345671-2"));

        Activity section = StartApp.tapWidget(main, main.getString(R.string.section_history));
        FragmentActivity history = (FragmentActivity) StartApp.tapWidget(section, section.getString(R.string.ach_rtgs_history));
        assertEquals(AchRtgsHistoryActivity.class, history.getClass());
        // The PAYA list is the one shown first, so the order's IBAN and its registered status
        // appear without switching tabs.
        assertTrue(StartApp.waitForText(history, "IR980120000000004123456789"));
        assertTrue(StartApp.waitForText(history, "ثبت‌شده"));

        // cancel the order from its row, confirmed after the screen is turned: the bank returns the amount
        ((AchHistoryFragment) history.getSupportFragmentManager().getFragments().get(0)).requireView().findViewById(R.id.btnCancel).performClick();
        Flow.idle();
        // Recreating the activity checks that the confirm dialog, a child of the history fragment
        // under the tag "show", is restored along with that fragment.
        FragmentActivity turned = (FragmentActivity) StartApp.recreate(history);
        // Index 0 is taken to be the PAYA history fragment, as it was before the recreation.
        Fragment restored = turned.getSupportFragmentManager().getFragments().get(0);
        DialogFragment confirm = (DialogFragment) restored.getChildFragmentManager().findFragmentByTag("show");
        confirm.getDialog().findViewById(R.id.btnAccept).performClick();
        // The cancel returns the PAYA amount, bringing the balance back to 3,200,000,000 −
        // 1,600,000,000 = 1,600,000,000.
        assertTrue(StartApp.waitFor(() -> server.bank().balance("1101-850-2345671-2") == 3_200_000_000L - 1_600_000_000L));
        turned.finish();
        // A fresh history screen loads the list again and shows the order's new state.
        history = (FragmentActivity) StartApp.tapWidget(section, section.getString(R.string.ach_rtgs_history));
        // Kept so that its no-history view can be checked after the second filter.
        AchHistoryFragment ach = (AchHistoryFragment) history.getSupportFragmentManager().getFragments().get(0);

        // the filter by the order's account and today's date lists it again, now cancelled; by another account, nothing
        filter(history, "1101-850-2345671-2");
        assertTrue(StartApp.waitForText(history, "لغوشده"));
        // An account with no orders today leaves the list empty and shows the no-history view.
        filter(history, "1101-810-2345671-1");
        assertTrue(StartApp.waitFor(() -> ach.requireView().findViewById(R.id.tvNoHistory).getVisibility() == View.VISIBLE));
        StartApp.screenshot(history, new java.io.File("target/screenshots/ach-history-filtered.png"));

        // the SATNA tab lists the SATNA order
        history.<TabLayout>findViewById(R.id.tabs).getTabAt(1).select();
        assertTrue(StartApp.waitForText(history, "IR470170000000217654321001"));
        // its row offers no cancel, suspend or resume (the app has them for PAYA orders only)
        Fragment satna = null;
        for (Fragment fragment : history.getSupportFragmentManager().getFragments())
            if (fragment instanceof RtgsHistoryFragment) satna = fragment;
        // Only the first visible row of the SATNA list is checked for the missing buttons.
        View row = satna.requireView().<RecyclerView>findViewById(android.R.id.list).getChildAt(0);
        assertEquals(View.GONE, row.findViewById(R.id.btnCancel).getVisibility());
        assertEquals(View.GONE, row.findViewById(R.id.btnSuspend).getVisibility());
    }

    private static void filter(FragmentActivity history, String depositNumber) throws Exception {
        shadowOf(history).clickMenuItem(R.id.filter);
        Flow.idle();
        InterbankFilterDialogFragment dialog = null;
        for (Fragment fragment : history.getSupportFragmentManager().getFragments())
            if (fragment instanceof InterbankFilterDialogFragment)
                dialog = (InterbankFilterDialogFragment) fragment;
        Spinner accounts = dialog.getDialog().findViewById(R.id.spinner);
        // More than two entries are required and the loop starts at 1, so position 0 is never
        // chosen. With no break, a repeated number ends on its last match.
        assertTrue(StartApp.waitFor(() -> accounts.getCount() > 2));
        for (int i = 1; i < accounts.getCount(); i++)
            if (((Deposit) accounts.getItemAtPosition(i)).getDepositNumber().equals(depositNumber))
                accounts.setSelection(i);
        // Both dates are set to today in the display format, so only today's orders can match.
        String today = DateFormatter.toDisplayDate(new Date());
        dialog.getDialog().<TextView>findViewById(R.id.fromDate).setText(today);
        dialog.getDialog().<TextView>findViewById(R.id.toDate).setText(today);
        // button1 is the positive button and applies the filter. Idling then runs the work that
        // the tap posted.
        dialog.getDialog().findViewById(android.R.id.button1).performClick();
        Flow.idle();
    }
}
