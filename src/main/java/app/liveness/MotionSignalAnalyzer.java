/*
 * Collects float samples in a public list and reports whether inner samples sit well inside the
 * range between the smallest and largest, rather than at its ends.
 */
package app.liveness;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class MotionSignalAnalyzer {
    public final ArrayList<Float> samples = new ArrayList<>();

    // True when at least two inner values lie 3 or more away from both the minimum and the maximum.
    public final boolean hasOscillation() {
        // Three samples leave only one inner value and can never return true; four is the smallest
        // count that can.
        if (samples.isEmpty() || samples.size() < 3) {
            return false;
        }
        // The sort happens in place, so after this call the samples list stays sorted and the
        // original order is lost.
        CollectionsKt.sort(samples);
        float min = CollectionsKt.first(samples).floatValue();
        float max = CollectionsKt.last(samples).floatValue();
        int size = samples.size() - 1;
        boolean high = false;
        boolean mid = false;
        // Only indices strictly between the first and last are checked. Example: samples 0, 4, 5,
        // 10 give min 0 and max 10, so the window is [3, 7]; 4 sets high, 5 sets mid, and the
        // method returns true.
        for (int i = 1; i < size; i++) {
            Object item = samples.get(i);
            Intrinsics.checkNotNullExpressionValue(item, "list[i]");
            float value = ((Number) item).floatValue();
            if (value >= 3.0f + min && value <= max - 3.0f) {
                if (!high) {
                    high = true;
                } else {
                    mid = true;
                }
            }
            boolean found = high && mid;
            if (found) {
                return true;
            }
        }
        return false;
    }
}
