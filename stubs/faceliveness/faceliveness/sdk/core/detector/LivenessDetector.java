/* Stand-in for the face-liveness SDK (faceliveness.sdk.core, not served by any registry here): only the
 * members the app calls, written from its callers, in the shapes its Kotlin build gives them. It stands
 * for a camera face model that can't be had here: it does not look at the frames; it asks for a
 * sequence of movements, counts down before each, and reports each movement it asks for as seen once
 * enough frames have come in, then reports the liveness as passed. */
package faceliveness.sdk.core.detector;

import android.graphics.ImageFormat;
import faceliveness.sdk.core.detector.model.Movement;

public interface LivenessDetector {
    /** Told on the main thread: the countdown before each movement, the movement asked for, its result, and the end result. */
    interface Listener {
        void onCountdown(int count);

        void onMovementRequested(Movement movement);

        void onMovementResult(boolean ok);

        void onLivenessResult(boolean ok);
    }

    void setListener(Listener listener);

    /** Starts a new run: a new sequence of movements, from the first countdown. */
    void start();

    /** Takes one camera frame; true when the frame was used (a movement is being watched). */
    boolean processFrame(byte[] data, int width, int height, int rotation, int imageFormat);

    final class DefaultImpls {
        private DefaultImpls() {
        }

        /** processFrame with the parameters whose bit is set in mask left at their defaults (rotation 0, NV21). */
        public static boolean processFrame$default(LivenessDetector detector, byte[] data, int width, int height,
                int rotation, int imageFormat, int mask, Object marker) {
            if ((mask & 8) != 0)
                rotation = 0;
            if ((mask & 16) != 0)
                imageFormat = ImageFormat.NV21;
            return detector.processFrame(data, width, height, rotation, imageFormat);
        }
    }
}
