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

import co.dalvevel.izmb.AppRunner;
import co.dalvevel.izmb.Phone;
import co.dalvevel.izmb.R;
import co.dalvevel.izmb.stub.BankServer;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** The bank tab's services page: each service it lists opens its screen. */
@RunWith(AppRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class BankServicesTest {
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
    public void eachListedServiceOpensItsScreen() throws Exception {
        Activity main = BankTab.open(server);
        RecyclerView list = BankTab.page(main, 1).requireView().findViewById(android.R.id.list);
        List<String> failed = new ArrayList<>();
        int count = list.getAdapter().getItemCount();
        for (int i = 0; i < count; i++) {
            list.scrollToPosition(i);
            shadowOf(Looper.getMainLooper()).idle();
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
            String title = holder.itemView.<TextView>findViewById(android.R.id.text1).getText().toString();
            holder.itemView.findViewById(R.id.widget).performClick();
            Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            ResolveInfo target = started == null ? null : main.getPackageManager().resolveActivity(started, 0);
            String screen = target == null ? null : target.activityInfo.name;
            System.out.println("service " + title + " -> " + screen);
            try {
                assertNotNull(title, screen);
                Activity opened = Robolectric.buildActivity(Class.forName(screen).asSubclass(Activity.class), started).setup().get();
                shadowOf(Looper.getMainLooper()).idle();
                assertEquals(title, screen, opened.getClass().getName());
            } catch (Throwable e) {
                failed.add(title + " -> " + screen + ": " + e);
            }
        }
        assertEquals(10, count);
        assertEquals(new ArrayList<String>(), failed);
    }
}
