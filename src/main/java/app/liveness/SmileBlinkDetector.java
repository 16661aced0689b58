/*
 * Holds the smiling flag and the time both eyes were first seen closed (-1 when not closed), which
 * SmileBlinkProcessor updates on each frame. dispatch forwards events to the listener and drops
 * them when none is set.
 */
package app.liveness;

public final class SmileBlinkDetector extends StoppableProcessor {


    public boolean smiling;
    public long bothEyesClosedSince = -1L;
    public FaceEventListener listener;

    public final void setListener(FaceEventListener faceEventListener) {
        this.listener = faceEventListener;
    }

    public final void dispatch(FaceEvent faceEvent) {
        FaceEventListener faceEventListener = this.listener;
        if (faceEventListener != null) {
            faceEventListener.onEvent(faceEvent);
        }
    }
}
