/* Stand-in for the face-liveness SDK (faceliveness.sdk.core, not served by any registry here): only the
 * members the app calls, written from its callers, in the shapes its Kotlin build gives them. It stands
 * for a camera face model that can't be had here: it does not look at the frames; it asks for a
 * sequence of movements, counts down before each, and reports each movement it asks for as seen once
 * enough frames have come in, then reports the liveness as passed. */
package faceliveness.sdk.core.detector;

import android.os.Handler;
import android.os.Looper;
import faceliveness.sdk.core.detector.model.Movement;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/** Frames may come from the camera's thread; the listener is always told on the main thread. */
final class MovementSequenceDetector implements LivenessDetector {
    /** Frames a movement is watched for before it counts as seen. */
    private static final int FRAMES_PER_MOVEMENT = 10;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Random random = new Random();
    private final int movementCount;
    private final int countdown;
    private final long tickMillis;
    private final long pauseMillis;
    private final List<Movement> movements = new ArrayList<>();
    private Listener listener;
    private int index;
    private boolean watching;
    private int frames;

    MovementSequenceDetector(int movementCount, int countdown, long tickMillis, long pauseMillis) {
        this.movementCount = movementCount;
        this.countdown = countdown;
        this.tickMillis = tickMillis;
        this.pauseMillis = pauseMillis;
    }

    @Override
    public void setListener(Listener listener) {
        this.listener = listener;
    }

    @Override
    public synchronized void start() {
        handler.removeCallbacksAndMessages(null);
        watching = false;
        movements.clear();
        Movement[] all = Movement.values();
        for (int i = 0; i < movementCount; i++)
            movements.add(all[random.nextInt(all.length)]);
        index = 0;
        countDown(countdown);
    }

    /** Counts from count down to 1, then asks for the current movement and watches the frames. */
    private void countDown(int count) {
        handler.post(() -> {
            if (count > 0) {
                if (listener != null)
                    listener.onCountdown(count);
                handler.postDelayed(() -> countDown(count - 1), tickMillis);
                return;
            }
            synchronized (this) {
                frames = 0;
                watching = true;
            }
            if (listener != null)
                listener.onMovementRequested(movements.get(index));
        });
    }

    @Override
    public synchronized boolean processFrame(byte[] data, int width, int height, int rotation, int imageFormat) {
        if (!watching)
            return false;
        if (++frames >= FRAMES_PER_MOVEMENT) {
            watching = false;
            index++;
            handler.post(this::movementSeen);
        }
        return true;
    }

    private void movementSeen() {
        if (listener != null)
            listener.onMovementResult(true);
        handler.postDelayed(() -> {
            if (index < movements.size())
                countDown(countdown);
            else if (listener != null)
                listener.onLivenessResult(true);
        }, pauseMillis);
    }
}
