package co.dalvevel.izmb.charge;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.Spinner;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.StartApp;

import org.robolectric.RuntimeEnvironment;

/** Steps the charge screens share: their source spinner, sheets, and the card-info screen. */
final class Charge {
    private Charge() {
    }

    /** Waits (up to 10 s) until the spinner lists a source (the customer's card or deposits). */
    static void waitForSources(Spinner spinner) throws Exception {
        for (int i = 0; i < 200 && (spinner.getAdapter() == null || spinner.getAdapter().getCount() == 0); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
    }

    /** Clicks the view once the last click's throttle (ThrottledClickListener) is reset, and returns the toast it shows. */
    static String toastOnClick(Activity activity, int viewId) {
        shadowOf(Looper.getMainLooper()).idle();
        org.robolectric.shadows.ShadowToast.reset();
        activity.findViewById(viewId).performClick();
        return StartApp.toast();
    }

    /** The shown fragment of this class in the activity's fragment manager. */
    static <T extends Fragment> T shown(FragmentActivity activity, Class<T> type) {
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments())
            if (type.isInstance(fragment)) return type.cast(fragment);
        throw new AssertionError(type.getSimpleName() + " not shown");
    }

    /** Taps the view that opens an options screen for a result, picks the row at this position there, and hands the choice back. */
    static void choose(Activity screen, int viewId, int position) throws Exception {
        shadowOf(Looper.getMainLooper()).idle();
        screen.findViewById(viewId).performClick();
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        Activity options = StartApp.follow(screen);
        androidx.recyclerview.widget.RecyclerView list = options.findViewById(R.id.list);
        shadowOf(Looper.getMainLooper()).idle();
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        StartApp.returnResult(screen, options, started);
    }

    /** Fills the card-info screen the payment opened and accepts; returns the screen the payment then opens. */
    static Activity payByCard(Activity payment, String pin2) throws Exception {
        StartApp.cardInfo(payment, pin2);
        // the receipt, or the bank's error over this screen
        StartApp.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null || StartApp.errorShown(payment) != null);
        return StartApp.errorShown(payment) != null ? payment : StartApp.follow(payment);
    }
}
