package co.dalvevel.izmb.tools;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import co.dalvevel.izmb.StartApp;
import co.dalvevel.izmb.stub.BankServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Reaches the tools' screens as a user does: registered, logged in to the bank, tapping the widgets. */
final class Tools {
    private Tools() {
    }

    /** MainActivity, registered and logged in to the bank, on the bank tab's services page. */
    static Activity main(BankServer server) throws Exception {
        return StartApp.bankLogin(StartApp.register(server), "rezaei", "Rz@12345");
    }

    /**
     * Taps the widget and opens the screen it starts, leaving pending what that screen starts in
     * turn (the system's permission request).
     */
    static Activity tapWidgetOnly(Activity screen, int title) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent next = null;
        StartApp.findWidget(screen, screen.getString(title)).performClick();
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

    /** Opens a screen with the Intent its widget carries (new Intent(context, screen)), from MainActivity. */
    static Activity open(Activity main, Class<? extends Activity> screen) throws Exception {
        main.startActivity(new Intent(main, screen));
        return StartApp.follow(main);
    }

    /** Waits (up to 10 s) until an open dialog fragment or the latest toast shows the text. */
    static boolean shownInDialogOrToast(AppCompatActivity activity, String text) throws Exception {
        return StartApp.waitFor(() -> {
            for (Fragment fragment : activity.getSupportFragmentManager().getFragments())
                if (fragment instanceof DialogFragment && ((DialogFragment) fragment).getDialog() != null
                        && find(((DialogFragment) fragment).getDialog().getWindow().getDecorView(), text, false) != null)
                    return true;
            String toast = StartApp.toast();
            return toast != null && toast.contains(text);
        });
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
