package co.dalvevel.izmb.more;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import co.dalvevel.izmb.AppTest;
import co.dalvevel.izmb.R;
import co.dalvevel.izmb.StartApp;
import co.dalvevel.izmb.ui.login.RegisterActivity;
import co.dalvevel.izmb.ui.more.ActiveSessionsActivity;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/** The devices registered for the phone's mobile number, from the more tab: one ended; this one deactivated. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ActiveSessionsTest extends AppTest {

    @Test
    public void anotherDeviceEndedDropsOutOfTheSessions() throws Exception {
        Activity main = StartApp.register(server);
        MoreTab.open(main);
        Activity sessions = StartApp.tapWidget(main, main.getString(R.string.active_sessions));
        assertEquals(ActiveSessionsActivity.class, sessions.getClass());
        // this phone first, then the tablet registered on the same number before
        assertTrue(StartApp.waitForText(sessions, "SM-X706B samsung"));
        RecyclerView list = sessions.findViewById(android.R.id.list);
        assertEquals(2, list.getAdapter().getItemCount());
        assertTrue(StartApp.shows(list.getChildAt(0), "SM-A525F samsung"));

        list.getChildAt(1).findViewById(R.id.btnDisable).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(StartApp.shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), sessions.getString(2131952099)));
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();

        // the list is asked for again and the bank no longer has the tablet
        for (int i = 0; i < 200 && list.getAdapter().getItemCount() != 1; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertEquals(1, list.getAdapter().getItemCount());
        assertFalse(StartApp.shows(list, "SM-X706B samsung"));
        assertTrue(StartApp.shows(list, "SM-A525F samsung"));
    }

    @Test
    public void theDeactivateTileDisablesThisDeviceOnceConfirmedAndReturnsToRegistration() throws Exception {
        Activity main = StartApp.register(server);
        MoreTab.open(main);
        String devices = server.bank().devices("09121234567").toString();

        // declined: the device stays, with its session (the bank still lists its devices for it)
        Activity sessions = StartApp.tapWidget(main, main.getString(R.string.deactivate_account));
        assertEquals(ActiveSessionsActivity.class, sessions.getClass());
        assertTrue(StartApp.shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), sessions.getString(R.string.deactivate_account_message)));
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button2).performClick();
        assertTrue(StartApp.waitForText(sessions, "SM-X706B samsung"));
        assertEquals(devices, server.bank().devices("09121234567").toString());
        sessions.finish();

        // confirmed: the bank no longer holds this phone, and the app is back at registration
        sessions = StartApp.tapWidget(main, main.getString(R.string.deactivate_account));
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();
        assertEquals(RegisterActivity.class, StartApp.follow(sessions).getClass());
        assertEquals(java.util.List.of("SM-X706B samsung"), server.bank().devices("09121234567"));
    }
}
