/*
 * Taps every entry of the bank tab's services page in turn and checks that each starts an activity
 * that then builds. The started intent is resolved through the package manager to an activity
 * class name. That class is built with the same intent, and a failure for one entry is collected
 * rather than stopping the loop. The test ends by asserting the entry count and an empty failure
 * list together, so one run reports every broken service at once.
 */
package co.dalvevel.izmb.bank;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import co.dalvevel.izmb.AppTest;
import co.dalvevel.izmb.R;
import co.dalvevel.izmb.StartApp;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** The bank tab's services page: each service it lists opens its screen. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BankServicesTest extends AppTest {
    @Test
    public void eachListedServiceOpensItsScreen() throws Exception {
        Activity main = BankTab.open(server);
        // Page 1 of the bank tab holds the services list.
        RecyclerView list = StartApp.bankPage(main, 1).requireView().findViewById(android.R.id.list);
        List<String> failed = new ArrayList<>();
        int count = list.getAdapter().getItemCount();
        for (int i = 0; i < count; i++) {
            // A holder exists only for a laid-out row, so each position is scrolled to and the
            // looper idled before its holder is looked up.
            list.scrollToPosition(i);
            shadowOf(Looper.getMainLooper()).idle();
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
            String title = holder.itemView.<TextView>findViewById(android.R.id.text1).getText().toString();
            holder.itemView.findViewById(R.id.widget).performClick();
            // getNextStartedActivity takes the intent off the queue. A tap that starts nothing
            // leaves it null, so screen is null and assertNotNull records the entry by its title.
            Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            ResolveInfo target = started == null ? null : main.getPackageManager().resolveActivity(started, 0);
            String screen = target == null ? null : target.activityInfo.name;
            System.out.println("service " + title + " -> " + screen);
            try {
                assertNotNull(title, screen);
                // A class that cannot be loaded or fails during setup throws here and is caught
                // like an assertion failure.
                Activity opened = Robolectric.buildActivity(Class.forName(screen).asSubclass(Activity.class), started).setup().get();
                shadowOf(Looper.getMainLooper()).idle();
                assertEquals(title, screen, opened.getClass().getName());
            } catch (Throwable e) {
                failed.add(title + " -> " + screen + ": " + e);
            }
        }
        // The count is asserted only after the loop, so a list of some other length still has each
        // of its entries tried and reported.
        assertEquals(10, count);
        assertEquals(new ArrayList<String>(), failed);
    }
}
