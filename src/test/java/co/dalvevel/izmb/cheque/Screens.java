/*
 * Finds a list row by its text by walking the view tree, polling with main-looper idles until the
 * row appears or 10 s pass.
 */
package co.dalvevel.izmb.cheque;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/** Steps of the cheque and virtual-branch screens as a user takes them. */
final class Screens {
    private Screens() {
    }

    /** Waits (up to 10 s) for a list row showing the text; returns the row. */
    static View row(View root, String text) throws Exception {
        // Tries 200 rounds of 50 ms, idling the main looper each time so list updates get laid
        // out.
        for (int i = 0; i < 200; i++) {
            idle();
            View row = row(root, text, null);
            if (row != null)
                return row;
            Thread.sleep(50);
        }
        throw new AssertionError("no row " + text);
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Depth-first in child order; item holds the nearest ancestor that is a direct child of a
     * RecyclerView.
     */
    private static View row(View view, String text, View item) {
        if (view.getParent() instanceof RecyclerView)
            item = view;
        // A TextView matches only inside such an item, by substring, and the whole item is
        // returned, so text outside lists is ignored.
        if (item != null && view instanceof TextView && ((TextView) view).getText().toString().contains(text))
            return item;
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = row(((ViewGroup) view).getChildAt(i), text, item);
                if (found != null)
                    return found;
            }
        return null;
    }

}
