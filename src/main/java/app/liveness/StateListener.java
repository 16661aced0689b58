/*
 * Callback that receives the new CaptureState each time a caller reports a change.
 */
package app.liveness;

public interface StateListener {
    void onStateChanged(CaptureState state);
}
