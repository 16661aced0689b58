/*
 * Models capture states as a closed set of subclasses, each with a single shared instance, which
 * StateListener.onStateChanged receives. Because every subclass has exactly one instance, states
 * can be compared with == or by class.
 */
package app.liveness;

public abstract class CaptureState {

    public static final class Done extends CaptureState {
        public static final Done instance = new Done();
    }

    public static final class Idle extends CaptureState {
        public static final Idle instance = new Idle();
    }

    public static final class Stopped extends CaptureState {
        public static final Stopped instance = new Stopped();
    }

    public static final class Running extends CaptureState {
        public static final Running instance = new Running();
    }

    public static final class WillReady extends CaptureState {
        public static final WillReady instance = new WillReady();
    }

}
