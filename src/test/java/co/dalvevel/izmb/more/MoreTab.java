package co.dalvevel.izmb.more;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import co.dalvevel.izmb.R;

import com.google.android.material.bottomnavigation.BottomNavigationView;

/** Reaches the more tab of MainActivity and finds what it shows. */
final class MoreTab {
    private MoreTab() {
    }

    /** Selects MainActivity's third tab, as a tap on its bottom navigation item does. */
    static void open(Activity main) {
        main.<BottomNavigationView>findViewById(R.id.bottom_navigation).setSelectedItemId(R.id.more);
        shadowOf(Looper.getMainLooper()).idle();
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
