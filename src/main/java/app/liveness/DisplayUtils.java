/*
 * Converts a length in density-independent pixels to physical pixels by multiplying by the display
 * density; 10 at density 2.0 gives 20.
 */
package app.liveness;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

public final class DisplayUtils {
    public static final float dpToPx(float f, Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        return context.getResources().getDisplayMetrics().density * f;
    }
}
