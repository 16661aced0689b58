/*
 * Holds the head pose state that HeadPoseProcessor reads and updates on each face frame: the yaw
 * and pitch sample windows, and the turned and tilted flags that stop one turn from being reported
 * twice. It forwards rotation commands and capture state changes to listeners. Either listener may
 * be unset, and then those calls do nothing.
 */
package app.liveness;

public final class HeadPoseDetector extends StoppableProcessor {
    public float lastYawEvent = -1;
    public float lastPitchEvent = -1;
    public float lastRollEvent = -1;
    public float lastBlinkEvent = -1;
    /**
     * Every frame's yaw is appended here before any threshold check.
     */
    public final MotionSignalAnalyzer yawWindow = new MotionSignalAnalyzer();
    public final MotionSignalAnalyzer pitchWindow = new MotionSignalAnalyzer();
    public boolean turnedSideways = false;
    public boolean tilted = false;
    public RotationListener commandListener;
    public StateListener eventListener;
    public boolean active;

    public final boolean isActive() {
        return active;
    }

    public final void setActive(boolean active) {
        this.active = active;
    }

    public final void emit(CaptureState captureState) {
        StateListener stateListener = this.eventListener;
        if (stateListener != null) {
            stateListener.onStateChanged(captureState);
        }
    }



    public final void setEventListener(StateListener stateListener) {
        this.eventListener = stateListener;
    }

    public final void setCommandListener(RotationListener rotationListener) {
        this.commandListener = rotationListener;
    }

    public final void emitCommand(RotationEvent rotationEvent) {
        RotationListener rotationListener = this.commandListener;
        if (rotationListener != null) {
            rotationListener.onRotationEvent(rotationEvent);
        }
    }
}
