package app.liveness;

/**
 * Receives head-rotation results, which the engine compares against the active command.
 */
public interface RotationListener {

    void onRotationEvent(RotationEvent event);
}
