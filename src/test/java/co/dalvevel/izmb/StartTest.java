/*
 * Drives the app end to end through StartApp against the BankServer that AppTest starts before
 * each test: a bare launch, registration by SMS code, and a bank login that lists deposits and
 * cards. Native graphics mode lets each screenshot hold real pixels, written under
 * target/screenshots before the assertions run so a failing test still leaves its image.
 */
package co.dalvevel.izmb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;


import co.dalvevel.izmb.ui.login.RegisterActivity;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.tabs.TabLayout;

import java.io.File;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

/** The app as started from the launcher, with the bank server stand-in running. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest extends AppTest {
    @Test
    public void withNoSessionRegistrationOpens() throws Exception {
        // Follows every activity the launcher screen starts until none is started; without a
        // session the chain stops at registration.
        Activity reached = StartApp.launch();
        System.out.println("screen reached: " + reached.getClass().getName());
        StartApp.screenshot(reached, new File("target/screenshots/start.png"));
        assertEquals(RegisterActivity.class, reached.getClass());
    }

    @Test
    public void aRegisteredCustomerReachesTheThreeTabs() throws Exception {
        // Uses 09121234567 and types the digits of the last SMS the server recorded for it.
        Activity main = StartApp.register(server);
        System.out.println("screen reached: " + main.getClass().getName());
        StartApp.screenshot(main, new File("target/screenshots/start-registered.png"));
        assertEquals(MainActivity.class, main.getClass());
        assertEquals(3, main.<BottomNavigationView>findViewById(R.id.bottom_navigation).getMenu().size());
    }

    @Test
    public void aMobileOfNoCustomerReachesTheThreeTabs() throws Exception {
        Activity main = StartApp.register(server, "09129998877");
        assertEquals(MainActivity.class, main.getClass());
        assertEquals(3, main.<BottomNavigationView>findViewById(R.id.bottom_navigation).getMenu().size());
        // Back on the bank tab, where the app opens, leaves the app
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void aCustomerLoggedInToTheBankSeesTheDepositsWithTheirBalances() throws Exception {
        // No server or mobile is passed, so the one-phase login runs with no ticket screen.
        Activity main = StartApp.bankLogin(StartApp.register(server), "rezaei", "Rz@12345");
        main.<TabLayout>findViewById(R.id.tabs).getTabAt(0).select();
        // Polls up to 600 times at 50 ms; the result is asserted only after the screenshot.
        boolean deposit = StartApp.waitForText(main, "152,450,000");
        // the deposits page's own list (the bank tab's services page beside it has an android.R.id.list too)
        Fragment bank = ((FragmentPagerAdapter) main.<ViewPager>findViewById(R.id.pager).getAdapter()).getItem(0);
        ViewPager pages = bank.requireView().findViewById(R.id.pager);
        RecyclerView list = ((FragmentPagerAdapter) pages.getAdapter()).getItem(0).requireView().findViewById(android.R.id.list);
        // The card's row sits at the end; scrolling there makes RecyclerView bind it, since only
        // rows near the viewport have views.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        boolean card = StartApp.waitForText(main, "5057-8510-2345-6780");
        StartApp.screenshot(main, new File("target/screenshots/bank-deposits.png"));
        assertTrue(deposit);
        assertTrue(card);
        View row = null;
        // Keeps the last attached child showing the card number; if none does, row stays null and
        // shows returns false, failing the assertion.
        for (int i = 0; i < list.getChildCount(); i++)
            if (StartApp.shows(list.getChildAt(i), "5057-8510-2345-6780"))
                row = list.getChildAt(i);
        // The deposit's balance is expected inside the card's own row.
        assertTrue(StartApp.shows(row, "152,450,000"));
    }
}
