package co.dalvevel.izmb.more;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.StartApp;

import com.google.android.material.bottomnavigation.BottomNavigationView;

/** Reaches the more tab of MainActivity and taps its (or a settings screen's) widget tiles. */
final class MoreTab {
    private MoreTab() {
    }

    /** Selects MainActivity's third tab, as a tap on its bottom navigation item does. */
    static void open(Activity main) {
        main.<BottomNavigationView>findViewById(R.id.bottom_navigation).setSelectedItemId(R.id.more);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the widget tile titled so (waiting for it to show) and returns the screen it opens. */
    static Activity tap(Activity activity, String title) throws Exception {
        if (!StartApp.waitForText(activity, title))
            throw new AssertionError("no widget " + title);
        View view = find(activity.getWindow().getDecorView(), title);
        while (view.getId() != R.id.widget)
            view = (View) view.getParent();
        view.performClick();
        return StartApp.follow(activity);
    }

    static View find(View view, String text) {
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().toString().equals(text))
            return view;
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null)
                    return found;
            }
        return null;
    }
}
