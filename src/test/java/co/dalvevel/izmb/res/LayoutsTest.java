/*
 * Inflates every file in src/main/res/layout inside an AppCompatActivity themed with AppTheme, and
 * collects the failures instead of stopping at the first one. Fragments named by a layout come
 * from a factory that returns a plain Fragment showing a platform list-item layout, so only the
 * layout under test is exercised. An inflation that fails with a message mentioning merge is
 * retried attached to its parent. Any other runtime exception is reduced to its root cause and
 * recorded under the layout name, and the final assertion prints the whole list.
 */
package co.dalvevel.izmb.res;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.view.InflateException;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentFactory;

import co.dalvevel.izmb.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** Every layout of the app (src/main/res/layout) inflates with the app's theme, in an activity as the screens do. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LayoutsTest {

    @Test
    public void everyLayoutInflates() {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        // Set before setup() creates the activity, so its window and views resolve attributes
        // against AppTheme.
        controller.get().setTheme(R.style.AppTheme);
        // a fragment that a layout names is a screen of its own, created by its own tests (here: one plain view)
        controller.get().getSupportFragmentManager().setFragmentFactory(new FragmentFactory() {
            @Override
            public Fragment instantiate(ClassLoader classLoader, String className) {
                return new Fragment(android.R.layout.simple_list_item_1);
            }
        });
        AppCompatActivity activity = controller.setup().get();
        List<String> failed = new ArrayList<>();
        // The path is relative to the working directory, the module's folder when Gradle runs the
        // tests. For example, "home.xml" becomes "home"; a name with no layout resource gets id 0
        // and fails inflation.
        for (String file : new File("src/main/res/layout").list()) {
            String name = file.replace(".xml", "");
            int layout = activity.getResources().getIdentifier(name, "layout", activity.getPackageName());
            // A fresh parent for each layout supplies the root's LayoutParams and keeps views
            // attached on a merge retry from piling up.
            FrameLayout parent = new FrameLayout(activity);
            try {
                try {
                    LayoutInflater.from(activity).inflate(layout, parent, false);
                } catch (InflateException e) {
                    // a <merge> layout inflates only into its parent
                    if (!String.valueOf(e.getMessage()).contains("merge")) throw e;
                    LayoutInflater.from(activity).inflate(layout, parent, true);
                }
            } catch (RuntimeException e) {
                // InflateException wraps the real error, such as a missing class or attribute, so
                // the deepest cause is what gets reported.
                Throwable cause = e;
                while (cause.getCause() != null) cause = cause.getCause();
                failed.add(name + ": " + cause);
            }
        }
        // Comparing with an empty list makes a failure print every broken layout with its cause.
        assertEquals(new ArrayList<>(), failed);
    }
}
