/*
 * Callback for FaceEvents that a SmileBlinkDetector dispatches while this is its listener.
 */
package app.liveness;

public interface FaceEventListener {

    void onEvent(FaceEvent faceEvent);
}
