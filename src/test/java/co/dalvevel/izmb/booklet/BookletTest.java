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

import co.dalvevel.izmb.AppRunner;
import co.dalvevel.izmb.Phone;
import co.dalvevel.izmb.R;
import co.dalvevel.izmb.StartApp;
import co.dalvevel.izmb.stub.BankServer;
import co.dalvevel.izmb.ui.booklet.BookletActivity;
import co.dalvevel.izmb.ui.booklet.BookletDetailsActivity;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.io.File;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** Booklets (joint deposits' transfer orders waiting for their signers) from the services tab. */
@RunWith(AppRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class BookletTest {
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
    public void theBookletsAreFilteredByStatusAndOneOpensWithItsTransactionAndSigners() throws Exception {
        Activity list = openBooklets();
        assertTrue(StartApp.waitForText(list, "5001"));
        assertTrue(StartApp.shows(list.findViewById(android.R.id.list), "5002"));
        assertFalse(list.findViewById(R.id.tvNoBooklet).isShown());

        list.findViewById(R.id.btnFilter).performClick();
        DialogFragment filter = shown((FragmentActivity) list);
        filter.getDialog().<NumberPicker>findViewById(R.id.npStatus).setValue(3);
        filter.getDialog().findViewById(R.id.btnAccept).performClick();
        idle();
        assertEquals("موفق", list.<TextView>findViewById(R.id.btnFilter).getText().toString());
        assertTrue(StartApp.shows(list.findViewById(android.R.id.list), "4990"));
        assertFalse(StartApp.shows(list.findViewById(android.R.id.list), "5001"));

        list.findViewById(R.id.btnFilter).performClick();
        filter = shown((FragmentActivity) list);
        filter.getDialog().<NumberPicker>findViewById(R.id.npStatus).setValue(0);
        filter.getDialog().findViewById(R.id.btnAccept).performClick();
        idle();
        Activity details = openRow(list, "5002");
        assertEquals(BookletDetailsActivity.class, details.getClass());
        assertTrue(StartApp.waitForText(details, "IR980120000000004123456789"));
        assertTrue(StartApp.shows(details.findViewById(R.id.details_root), "حسین کریمی"));
        assertTrue(StartApp.shows(details.findViewById(R.id.details_root), "خرید تجهیزات"));
        assertTrue(StartApp.shows(details.findViewById(R.id.users_list), "مریم احمدی"));
        StartApp.screenshot(details, new File("target/screenshots/booklet-details.png"));
    }

    /** From the start: registration, bank login, the services tab's booklet widget. */
    private Activity openBooklets() throws Exception {
        Activity main = StartApp.bankLogin(StartApp.register(server), "rezaei", "Rz@12345");
        main.<BottomNavigationView>findViewById(R.id.bottom_navigation).setSelectedItemId(R.id.services);
        String title = main.getString(R.string.booklet);
        for (int i = 0; i < 200; i++) {
            idle();
            View widget = widget(main.getWindow().getDecorView(), title);
            if (widget != null) {
                widget.performClick();
                Activity booklets = StartApp.follow(main);
                assertEquals(BookletActivity.class, booklets.getClass());
                return booklets;
            }
            scroll(main.getWindow().getDecorView());
            Thread.sleep(50);
        }
        throw new AssertionError("no widget " + title);
    }

    /** Taps the list row that shows this text and opens the screen it starts. */
    static Activity openRow(Activity list, String text) throws Exception {
        View row = find(list.findViewById(android.R.id.list), text);
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        row.performClick();
        return StartApp.follow(list);
    }

    static DialogFragment shown(FragmentActivity activity) {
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
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) return view;
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        return null;
    }

    private static View widget(View view, String title) {
        if (view.getId() == R.id.widget) {
            TextView text = view.findViewById(android.R.id.text1);
            return text != null && title.contentEquals(text.getText()) && view.isShown() ? view : null;
        }
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = widget(((ViewGroup) view).getChildAt(i), title);
                if (found != null) return found;
            }
        return null;
    }

    private static void scroll(View view) {
        if (view instanceof RecyclerView && view.isShown()) view.scrollBy(0, 300);
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) scroll(((ViewGroup) view).getChildAt(i));
    }
}
