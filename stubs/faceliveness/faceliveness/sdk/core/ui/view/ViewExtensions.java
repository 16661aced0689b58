/* Stand-in for the face-liveness SDK (faceliveness.sdk.core, not served by any registry here): only the
 * members the app calls, written from its callers, in the shapes its Kotlin build gives them. It stands
 * for a camera face model that can't be had here: it does not look at the frames; it asks for a
 * sequence of movements, counts down before each, and reports each movement it asks for as seen once
 * enough frames have come in, then reports the liveness as passed. */
package faceliveness.sdk.core.ui.view;

import android.view.View;

public final class ViewExtensions {
    private ViewExtensions() {
    }

    public static void visible(View view) {
        view.setVisibility(View.VISIBLE);
    }

    public static void invisible(View view) {
        view.setVisibility(View.INVISIBLE);
    }
}
