/* Stand-in for the face-liveness SDK (faceliveness.sdk.core, not served by any registry here): only the
 * members the app calls, written from its callers, in the shapes its Kotlin build gives them. It stands
 * for a camera face model that can't be had here: it does not look at the frames; it asks for a
 * sequence of movements, counts down before each, and reports each movement it asks for as seen once
 * enough frames have come in, then reports the liveness as passed. */
package faceliveness.sdk.core.detector;

public final class LivenessDetectorFactory {
    public static final LivenessDetectorFactory INSTANCE = new LivenessDetectorFactory();

    private LivenessDetectorFactory() {
    }

    /**
     * A detector asking for movementCount movements, each after a countdown from countdown, one
     * count every tickMillis, with pauseMillis between a movement's result and the next countdown.
     */
    public LivenessDetector create(int movementCount, int countdown, long tickMillis, long pauseMillis) {
        return new MovementSequenceDetector(movementCount, countdown, tickMillis, pauseMillis);
    }

    /** create with the parameters whose bit is set in mask left at their defaults (3 movements, count from 3, 1 s ticks, 1 s pause). */
    public static LivenessDetector create$default(LivenessDetectorFactory factory, int movementCount, int countdown,
            long tickMillis, long pauseMillis, int mask, Object marker) {
        if ((mask & 1) != 0)
            movementCount = 3;
        if ((mask & 2) != 0)
            countdown = 3;
        if ((mask & 4) != 0)
            tickMillis = 1000L;
        if ((mask & 8) != 0)
            pauseMillis = 1000L;
        return factory.create(movementCount, countdown, tickMillis, pauseMillis);
    }
}
