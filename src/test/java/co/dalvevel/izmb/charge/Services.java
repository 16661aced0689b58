package co.dalvevel.izmb.charge;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.StartApp;

import co.dalvevel.izmb.widget.CustomSlider;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.tabs.TabLayout;

/** The services tab as a user taps it: its widget tiles by title. */
final class Services {
    private Services() {
    }

    /**
     * Opens the customer's card from the bank tab's deposits page (its details screen), moves the
     * details' slider to the services section and taps the widget with this title; returns the
     * screen it opens.
     */
    static Activity openFromCard(Activity main, String pan, String title) throws Exception {
        main.<TabLayout>findViewById(R.id.tabs).getTabAt(0).select();
        View row = waitFor(main, pan);
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        row.performClick();
        Activity card = StartApp.follow(main);
        card.<CustomSlider>findViewById(R.id.discrete_slider).setPosition(1);
        View tile = waitFor(card, title);
        while (tile.getId() != R.id.widget) tile = (View) tile.getParent();
        tile.performClick();
        return StartApp.follow(card);
    }

    /**
     * What a card's details screen does when its services-section widget is tapped
     * (WidgetViewHolder: the widget's intent with the card's PAN as "source"), started from
     * MainActivity; used while the deposits page does not list the card (its area's work).
     */
    static Activity openAsCardWidget(Activity main, Class<? extends Activity> screen, String pan) throws Exception {
        main.startActivity(new Intent(main, screen).putExtra("source", pan).putExtra("firstSelected", false));
        return StartApp.follow(main);
    }

    private static View waitFor(Activity activity, String text) throws Exception {
        View view = null;
        for (int i = 0; i < 200 && view == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            view = find(activity.getWindow().getDecorView(), text);
            if (view == null) Thread.sleep(50);
        }
        if (view == null) {
            StartApp.screenshot(activity, new java.io.File("target/screenshots/charge-missing.png"));
            throw new AssertionError("no " + text + " among " + texts(activity.getWindow().getDecorView()));
        }
        return view;
    }

    /** Selects MainActivity's services tab, taps the widget with this title and returns the screen it opens. */
    static Activity open(Activity main, String title) throws Exception {
        main.<BottomNavigationView>findViewById(R.id.bottom_navigation).setSelectedItemId(R.id.services);
        View tile = null;
        for (int i = 0; i < 200 && tile == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            tile = find(main.getWindow().getDecorView(), title);
            if (tile == null) Thread.sleep(50);
        }
        if (tile == null) {
            StartApp.screenshot(main, new java.io.File("target/screenshots/services.png"));
            throw new AssertionError("no widget " + title + " among " + texts(main.getWindow().getDecorView()));
        }
        while (tile.getId() != R.id.widget) tile = (View) tile.getParent();
        tile.performClick();
        return StartApp.follow(main);
    }

    private static String texts(View view) {
        if (view instanceof TextView) return "[" + ((TextView) view).getText() + (view.isShown() ? "" : "(hidden)") + "]";
        StringBuilder all = new StringBuilder();
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) all.append(texts(((ViewGroup) view).getChildAt(i)));
        return all.toString();
    }

    private static View find(View view, String text) {
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().toString().equals(text))
            return view;
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        return null;
    }
}
