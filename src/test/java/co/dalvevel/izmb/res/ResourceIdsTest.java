package co.dalvevel.izmb.res;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;

import co.dalvevel.izmb.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Numeric resource ids written in the code land on the resources the code means. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ResourceIdsTest {

    @Test
    public void numericIdsResolveToWhatTheCodeMeans() {
        Application app = RuntimeEnvironment.getApplication();
        // progress dialogs' message (e.g. GiftCardChargeFragment), and the bar chart's value toast with its number
        assertEquals("please_wait_progress", app.getResources().getResourceEntryName(2131952837));
        assertTrue(app.getString(2131951865, "1,234").contains("1,234"));
        // RegisterActivity's setContentView(2131558501) holds the views it binds
        View register = LayoutInflater.from(new ContextThemeWrapper(app, R.style.AppTheme)).inflate(2131558501, null);
        assertNotNull(register.findViewById(R.id.registerEditText));
        assertNotNull(register.findViewById(R.id.registerButton));
    }
}
