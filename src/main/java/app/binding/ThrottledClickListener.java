/*
 * Drops repeat clicks across every subclass: one shared static flag blocks all throttled listeners
 * after a click until a reset posted to the main looper runs.
 */
package app.binding;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

public abstract class ThrottledClickListener implements View.OnClickListener {

    private static final Runnable resetTask = ThrottledClickListener::allowClick;

    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    static boolean clickAllowed = true;

    private static void allowClick() {
        clickAllowed = true;
    }

    public abstract void onThrottledClick(View v);

    @Override
    public final void onClick(View v) {
        // Further clicks are ignored until the reset posted to the main thread has run.
        if (clickAllowed) {
            clickAllowed = false;
            // Posted before the callback, so the reset still runs if onThrottledClick throws.
            mainHandler.post(resetTask);
            onThrottledClick(v);
        }
    }
}
