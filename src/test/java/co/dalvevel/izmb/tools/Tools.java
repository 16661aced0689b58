package co.dalvevel.izmb.tools;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import androidx.recyclerview.widget.RecyclerView;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.StartApp;
import co.dalvevel.izmb.stub.BankServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Reaches the tools' screens as a user does: registered, logged in to the bank, tapping the widgets. */
final class Tools {
    private Tools() {
    }

    /** MainActivity, registered and logged in to the bank, on the bank tab's services page. */
    static Activity main(BankServer server) throws Exception {
        return StartApp.bankLogin(StartApp.register(server), "rezaei", "Rz@12345");
    }

    /** Taps the widget with this title in the screen's grid and returns the screen it opens. */
    static Activity tapWidget(Activity screen, int title) throws Exception {
        return tapWidget(screen, title, true);
    }

    private static Activity tapWidget(Activity screen, int title, boolean follow) throws Exception {
        String text = screen.getString(title);
        View tile = null;
        for (int i = 0; i < 200 && tile == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            tile = tile(screen.getWindow().getDecorView(), text);
            if (tile == null) {
                // a tile further down the grid: scroll as a user does
                scroll(screen.getWindow().getDecorView());
                Thread.sleep(50);
            }
        }
        if (tile == null) {
            StartApp.screenshot(screen, new java.io.File("target/screenshots/tools-missing.png"));
            throw new AssertionError("no widget " + text + " in " + texts(screen.getWindow().getDecorView()));
        }
        tile.performClick();
        return follow ? StartApp.follow(screen) : screen;
    }

    /**
     * Taps the widget and opens the screen it starts, leaving pending what that screen starts in
     * turn (the system's permission request).
     */
    static Activity tapWidgetOnly(Activity screen, int title) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent next = null;
        tapWidget(screen, title, false);
        for (int i = 0; i < 200 && next == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(app).getNextStartedActivity();
            if (next == null) Thread.sleep(50);
        }
        Activity activity = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next)
                .setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    static String texts(View view) {
        String all = "";
        if (view instanceof TextView) all += "|" + ((TextView) view).getText() + (view.isShown() ? "" : "(hidden)");
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) all += texts(((ViewGroup) view).getChildAt(i));
        return all;
    }

    /** The shown widget tile (R.id.widget) with this title, or null. */
    private static View tile(View view, String text) {
        if (view.getId() == R.id.widget)
            return find(view, text) != null ? view : null;
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = tile(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        return null;
    }

    private static void scroll(View view) {
        if (view instanceof RecyclerView && view.isShown())
            ((RecyclerView) view).scrollBy(0, view.getHeight() / 2);
        else if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) scroll(((ViewGroup) view).getChildAt(i));
    }

    /** Opens a screen with the Intent its widget carries (new Intent(context, screen)), from MainActivity. */
    static Activity open(Activity main, Class<? extends Activity> screen) throws Exception {
        main.startActivity(new Intent(main, screen));
        return StartApp.follow(main);
    }

    /** Waits (up to 10 s) until an open dialog fragment or the latest toast shows the text. */
    static boolean shownInDialogOrToast(AppCompatActivity activity, String text) throws Exception {
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            for (Fragment fragment : activity.getSupportFragmentManager().getFragments())
                if (fragment instanceof DialogFragment && ((DialogFragment) fragment).getDialog() != null
                        && find(((DialogFragment) fragment).getDialog().getWindow().getDecorView(), text, false) != null)
                    return true;
            Toast toast = ShadowToast.getLatestToast();
            if (toast != null && toast.getView() != null && find(toast.getView(), text, false) != null)
                return true;
            Thread.sleep(50);
        }
        return false;
    }

    /** The first TextView in the view tree showing exactly this text, or null. */
    static TextView find(View view, String text) {
        return find(view, text, true);
    }

    /** The first TextView (shown, when asked) whose text is this one, or holds it when not shown-only. */
    static TextView find(View view, String text, boolean shownExactly) {
        if (view instanceof TextView && (shownExactly ? view.isShown() && ((TextView) view).getText().toString().equals(text)
                : ((TextView) view).getText().toString().contains(text)))
            return (TextView) view;
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), text, shownExactly);
                if (found != null) return found;
            }
        return null;
    }
}
