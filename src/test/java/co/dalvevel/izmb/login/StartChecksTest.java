package co.dalvevel.izmb.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import co.dalvevel.izmb.AppTest;
import co.dalvevel.izmb.MainActivity;
import co.dalvevel.izmb.R;
import co.dalvevel.izmb.StartApp;
import co.dalvevel.izmb.ui.more.version.VersionDialog;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowBuild;

/** The checks MainActivity makes on opening: the device it runs on, and the latest version the bank serves. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartChecksTest extends AppTest {

    @Test
    public void onAnEmulatorTheAppClosesAtOnce() throws Exception {
        // an emulator's build values
        ShadowBuild.setFingerprint("generic/sdk_gphone_x86/generic_x86:11/RSR1.201013.001/6903271:userdebug/dev-keys");
        Activity reached = StartApp.launch();
        assertEquals(MainActivity.class, reached.getClass());
        assertTrue(reached.isFinishing());
        assertEquals(reached.getString(R.string.secureNotifications), StartApp.toast());
        // neither registration nor the tabs opened
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertNull(reached.<ViewPager>findViewById(R.id.pager).getAdapter());
    }

    @Test
    public void aNewerVersionTheBankServesIsOfferedOnTheNextStart() throws Exception {
        // this phone has the build before the bank's latest (1.0.0, code 1, which this build is)
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo(RuntimeEnvironment.getApplication().getPackageName()).versionCode = 0;
        // the first start asks the bank for its latest version and keeps it
        StartApp.register(server);
        // the app opened again offers it; an optional update may be put off
        AppCompatActivity main = (AppCompatActivity) StartApp.launch();
        VersionDialog version = null;
        for (int i = 0; i < 200 && version == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            version = (VersionDialog) main.getSupportFragmentManager().findFragmentByTag("version");
            Thread.sleep(50);
        }
        View dialog = version.getDialog().getWindow().getDecorView();
        assertEquals(main.getString(R.string.latest_version_message_template, "1.0.0", 1, main.getString(R.string.section_title_buy_app)),
                dialog.<TextView>findViewById(R.id.info_textView).getText().toString());
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.reject_textView).getVisibility());
        dialog.findViewById(R.id.reject_textView).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(main.getSupportFragmentManager().findFragmentByTag("version"));
    }
}
