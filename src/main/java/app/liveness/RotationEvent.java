/*
 * Head-rotation results as subclasses of one abstract base, each with a success flag fixed at
 * construction. The direction subclasses take their flag from the caller, and the engine tells
 * them apart only by instanceof.
 */
package app.liveness;

public abstract class RotationEvent implements FaceEventMarker {

    /**
     * When the event's direction matches the active command, this flag is recorded as the outcome,
     * so a matching rotation can still count as a failure.
     */
    public final boolean success;

    public RotationEvent(boolean success) {
        this.success = success;
    }

    public static final class RotateUpEvent extends RotationEvent {
        public RotateUpEvent(boolean success) {
            super(success);
        }
    }

    public static final class RotateDownEvent extends RotationEvent {
        public RotateDownEvent(boolean success) {
            super(success);
        }
    }

    public static final class RotateRightEvent extends RotationEvent {
        public RotateRightEvent(boolean success) {
            super(success);
        }
    }

    public static final class RotateLeftEvent extends RotationEvent {
        public RotateLeftEvent(boolean success) {
            super(success);
        }
    }

    /**
     * Neutral and centered have no direction, so the engine ignores them. They always report
     * success.
     */
    public static final class NeutralEvent extends RotationEvent {

        public static final NeutralEvent INSTANCE = new NeutralEvent();

        public NeutralEvent() {
            super(true);
        }
    }

    public static final class CenteredEvent extends RotationEvent {

        public static final CenteredEvent INSTANCE = new CenteredEvent();

        public CenteredEvent() {
            super(true);
        }
    }
}
