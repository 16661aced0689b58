/*
 * Drives the booklet screens from the services tab against the BankServer stub: the list with its
 * status filter and pull-to-refresh, a booklet's details, and the edit, cancel, approve and
 * execute actions. The no-argument openBooklets() registers, logs in and keeps the main screen in
 * the main field, so the list can be reopened later without logging in again. Rows are found by
 * their text with a depth-first search over the view tree, scrolling the list when needed. Dialogs
 * are found among the activity's fragments after the main looper has run. Executing a booklet is
 * checked through two deposits' balances in the bank stub.
 */
package co.dalvevel.izmb.booklet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import co.dalvevel.izmb.AppTest;
import co.dalvevel.izmb.R;
import co.dalvevel.izmb.StartApp;
import co.dalvevel.izmb.api.model.booklet.BookletStatus;
import co.dalvevel.izmb.ui.booklet.BookletActivity;
import co.dalvevel.izmb.ui.booklet.BookletDetailsActivity;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.io.File;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

/** Booklets (joint deposits' transfer orders waiting for their signers) from the services tab. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BookletTest extends AppTest {
    @Test
    public void theBookletsAreFilteredByStatusAndOneOpensWithItsTransactionAndSigners() throws Exception {
        Activity list = openBooklets();
        // 5001 is waited for because the list loads from the server; once it shows, 5002 needs
        // only a check.
        assertTrue(StartApp.waitForText(list, "5001"));
        assertTrue(StartApp.shows(list.findViewById(android.R.id.list), "5002"));
        assertFalse(list.findViewById(R.id.tvNoBooklet).isShown());

        list.findViewById(R.id.btnFilter).performClick();
        DialogFragment filter = shown((FragmentActivity) list);
        // With picker value 3, the filter button shows that status's name, and row 4990 is listed
        // while 5001 is not.
        filter.getDialog().<NumberPicker>findViewById(R.id.npStatus).setValue(3);
        filter.getDialog().findViewById(R.id.btnAccept).performClick();
        // Lets the filter's result reach the list before the asserts.
        idle();
        assertEquals("موفق", list.<TextView>findViewById(R.id.btnFilter).getText().toString());
        assertTrue(StartApp.shows(list.findViewById(android.R.id.list), "4990"));
        assertFalse(StartApp.shows(list.findViewById(android.R.id.list), "5001"));

        // pulled to refresh: the filter goes back to one glance, and so does the list
        pull(list.<SwipeRefreshLayout>findViewById(R.id.swipeToRefresh));
        assertTrue(StartApp.waitForText(list, "5001"));
        assertEquals(BookletStatus.ONE_GLANCE.getName(), list.<TextView>findViewById(R.id.btnFilter).getText().toString());

        list.findViewById(R.id.btnFilter).performClick();
        filter = shown((FragmentActivity) list);
        filter.getDialog().<NumberPicker>findViewById(R.id.npStatus).setValue(0);
        filter.getDialog().findViewById(R.id.btnAccept).performClick();
        idle();
        Activity details = openRow(list, "5002");
        assertEquals(BookletDetailsActivity.class, details.getClass());
        // The details load after the screen opens, so the IBAN is waited for; the other fields are
        // then checked inside details_root and the signers inside users_list.
        assertTrue(StartApp.waitForText(details, "IR980120000000004123456789"));
        assertTrue(StartApp.shows(details.findViewById(R.id.details_root), "حسین کریمی"));
        assertTrue(StartApp.shows(details.findViewById(R.id.details_root), "سپرده مبدا: 1101-850-2345671-2"));
        assertTrue(StartApp.shows(details.findViewById(R.id.details_root), "خرید تجهیزات"));
        assertTrue(StartApp.shows(details.findViewById(R.id.users_list), "مریم احمدی"));
        StartApp.screenshot(details, new File("target/screenshots/booklet-details.png"));
    }

    @Test
    public void theCreatorEditsAndCancelsABookletAndTheSignerApprovesAndExecutesAnother() throws Exception {
        Activity list = openBooklets();
        assertTrue(StartApp.waitForText(list, "5002"));
        Activity details = openRow(list, "5002");
        // Because details is reassigned later, the lambdas below use creator and signer, which
        // stay effectively final.
        Activity creator = details;
        assertTrue(StartApp.waitForText(details, "خرید تجهیزات"));
        // On the creator's booklet approve is disabled, while edit and cancel are available.
        assertFalse(details.findViewById(R.id.btn_approve).isEnabled());
        details.findViewById(R.id.btn_edit).performClick();
        DialogFragment edit = shown((FragmentActivity) details);
        edit.getDialog().<TextView>findViewById(R.id.etDescription).setText("خرید رایانه");
        edit.getDialog().findViewById(R.id.etExpireDate).performClick();
        idle();
        // The date picker is the first fragment in the edit dialog fragment's child manager. Its
        // year, month and day pickers are set to 1406/2/10, the expiry the list row shows later.
        View picker = edit.getChildFragmentManager().getFragments().get(0).requireView();
        picker.<NumberPicker>findViewById(R.id.np_year).setValue(1406);
        picker.<NumberPicker>findViewById(R.id.np_month).setValue(2);
        picker.<NumberPicker>findViewById(R.id.np_day).setValue(10);
        picker.findViewById(R.id.btn_accept).performClick();
        idle();
        // button1 is the dialog's positive button, which saves the edit.
        edit.getDialog().findViewById(android.R.id.button1).performClick();
        assertTrue(StartApp.waitForText(details, "خرید رایانه"));

        act(details, R.id.btn_cancel, "منصرف شدم");
        // Once cancelled, the booklet can be neither cancelled nor edited, and the cancel note
        // shows in its users list.
        assertTrue(waitFor(() -> !creator.findViewById(R.id.btn_cancel).isEnabled()));
        assertFalse(details.findViewById(R.id.btn_edit).isEnabled());
        assertTrue(StartApp.shows(details.findViewById(R.id.users_list), "یادداشت: منصرف شدم"));

        // The list is reopened from the kept main screen, so the row reflects the edit and cancel
        // as the server now has them.
        list = openBooklets(main);
        assertTrue(StartApp.waitForText(list, "5001"));
        View row = find(list.findViewById(android.R.id.list), "5002");
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        // The matched text view is climbed up to its row, the RecyclerView's direct child, so that
        // status, description and expiry are all checked within the same row.
        assertTrue(StartApp.shows(row, "لغو شده"));
        assertTrue(StartApp.shows(row, "خرید رایانه"));
        assertTrue(StartApp.shows(row, "تاریخ انقضا: 1406/2/10"));

        details = openRow(list, "5001");
        Activity signer = details;
        // 5001 is opened as its signer: approve becomes enabled once the details load, while
        // execute stays off until approval.
        assertTrue(waitFor(() -> signer.findViewById(R.id.btn_approve).isEnabled()));
        assertFalse(signer.findViewById(R.id.btn_execute).isEnabled());
        act(signer, R.id.btn_approve, "تایید است");
        assertTrue(waitFor(() -> signer.findViewById(R.id.btn_execute).isEnabled()));
        assertTrue(StartApp.shows(signer.findViewById(R.id.users_list), "آخرین اقدام: تایید"));
        assertTrue(StartApp.shows(signer.findViewById(R.id.users_list), "یادداشت: تایید است"));
        // Execute is sent with an empty note.
        act(signer, R.id.btn_execute, "");
        assertTrue(waitFor(() -> !signer.findViewById(R.id.btn_execute).isEnabled()));
        // Executing moves 25,000,000 from the source deposit to the destination: 3,200,000,000 -
        // 25,000,000 = 3,175,000,000 and 48,700,000 + 25,000,000 = 73,700,000.
        assertEquals(3200000000L - 25000000, server.bank().balance("1101-850-2345671-2"));
        assertEquals(48700000L + 25000000, server.bank().balance("1102-810-3456782-1"));
    }

    @Test
    public void aBatchBookletShowsEachDestinationAndItsSignersByRole() throws Exception {
        Activity list = openBooklets();
        assertTrue(StartApp.waitForText(list, "5001"));
        Activity details = openRow(list, "5003");
        assertTrue(StartApp.waitForText(details, "پاداش آذر"));
        // A batch booklet hides the single-destination card and lists each destination deposit
        // with its own description in the items list.
        assertFalse(details.findViewById(R.id.card_destination).isShown());
        // the booklet's items list, after its users' list (whose rows hold lists of the same id)
        ViewGroup box = (ViewGroup) details.findViewById(R.id.users_list).getParent();
        View items = box.getChildAt(box.indexOfChild(details.findViewById(R.id.users_list)) + 1);
        assertTrue(StartApp.shows(items, "1102-810-3456782-1"));
        assertTrue(StartApp.shows(items, "پاداش فروش"));
        assertTrue(StartApp.shows(items, "1101-810-2345671-1"));
        assertTrue(StartApp.shows(items, "پاداش حسابداری"));
        View users = details.findViewById(R.id.users_list);
        // The signers are listed under their role labels, one who recorded the booklet and one who
        // approves it.
        assertTrue(StartApp.shows(users, "ثبت کننده"));
        assertTrue(StartApp.shows(users, "علی رضایی"));
        assertTrue(StartApp.shows(users, "تایید کننده"));
        assertTrue(StartApp.shows(users, "مریم احمدی"));
        StartApp.screenshot(details, new File("target/screenshots/booklet-batch.png"));
    }

    /** Runs what pulling the list down runs (the layout calls it once its spinner's animation, which needs drawing, ends). */
    private static void pull(SwipeRefreshLayout refresh) throws Exception {
        // Reads the layout's private listener field; if no listener was set, the call below throws
        // a NullPointerException.
        java.lang.reflect.Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(refresh)).onRefresh();
    }

    /** Taps the action's button and gives its description dialog the note. */
    public static void act(Activity details, int button, String note) throws Exception {
        // Idles first so that earlier changes have reached the buttons' enabled state before the
        // tap.
        idle();
        details.findViewById(button).performClick();
        DialogFragment dialog = shown((FragmentActivity) details);
        dialog.getDialog().<TextView>findViewById(R.id.etDescription).setText(note);
        // button1 is the positive button, which sends the action together with its note.
        dialog.getDialog().findViewById(android.R.id.button1).performClick();
        idle();
    }

    private static boolean waitFor(java.util.function.BooleanSupplier condition) throws Exception {
        // Polls up to 400 times with 50 ms sleeps, about 20 seconds; returning false on timeout
        // makes the caller's assertTrue fail.
        for (int i = 0; i < 400; i++) {
            idle();
            if (condition.getAsBoolean()) return true;
            Thread.sleep(50);
        }
        return false;
    }

    /**
     * Set only by the no-argument openBooklets(), and null until that has run.
     */
    private Activity main;

    /** From the start: registration, bank login, the services tab's booklet widget. */
    private Activity openBooklets() throws Exception {
        main = StartApp.bankLogin(StartApp.register(server), "rezaei", "Rz@12345");
        return openBooklets(main);
    }

    public static Activity openBooklets(Activity main) throws Exception {
        // Switching the bottom navigation to services brings up the booklet widget, which
        // tapWidget finds by its title string.
        main.<BottomNavigationView>findViewById(R.id.bottom_navigation).setSelectedItemId(R.id.services);
        Activity booklets = StartApp.tapWidget(main, main.getString(R.string.booklet));
        assertEquals(BookletActivity.class, booklets.getClass());
        return booklets;
    }

    /** Taps the list row that shows this text and opens the screen it starts. */
    public static Activity openRow(Activity list, String text) throws Exception {
        View row = find(list.findViewById(android.R.id.list), text);
        // Up to 20 scrolls of 300 pixels bring rows into view that are not laid out yet. If the
        // row is still missing, row stays null and the climb below throws a NullPointerException.
        for (int i = 0; i < 20 && row == null; i++) {
            list.findViewById(android.R.id.list).scrollBy(0, 300);
            idle();
            row = find(list.findViewById(android.R.id.list), text);
        }
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        // The climbed-to row, the RecyclerView's direct child, is the view that takes the click.
        row.performClick();
        return StartApp.follow(list);
    }

    static DialogFragment shown(FragmentActivity activity) {
        // Idles so that pending fragment transactions commit and the dialog exists, then returns
        // the first DialogFragment that has a dialog; if there is none, the test fails.
        idle();
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments())
            if (fragment instanceof DialogFragment && ((DialogFragment) fragment).getDialog() != null)
                return (DialogFragment) fragment;
        throw new AssertionError("no dialog shown");
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View find(View view, String text) {
        // Depth-first in child order, returning the first TextView whose text contains the given
        // text, or null if none does; a partial match counts, so searching for 500 would match a
        // row showing 5001.
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) return view;
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        return null;
    }
}
