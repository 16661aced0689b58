/*
 * Immutable face events produced by smile and blink detection, each a final subclass carrying a
 * single probability. SmileBlinkProcessor creates them and SmileBlinkDetector passes them to a
 * FaceEventListener. Equality and hashing depend only on the probability, so two events of the
 * same subclass with equal values compare equal and can be deduplicated or used as map keys.
 */
package app.liveness;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Base class for smile and eye events.
 */
public abstract  class FaceEvent implements FaceEventMarker {

    public FaceEvent() {
    }

    /**
     * Ignores the marker and delegates to the no-argument constructor; every subclass reaches it
     * by passing null.
     */
    public FaceEvent(DefaultConstructorMarker marker) {
        this();
    }

    public static final class SmileEvent extends FaceEvent {
        public final float probability;

        public SmileEvent(float probability) {
            super(null);
            this.probability = probability;
        }

        public boolean equals(Object other) {
            if (this == other) return true;


            if (!(other instanceof SmileEvent)) return false;
            SmileEvent that = (SmileEvent) other;
            // Compares boxed Float values, so equality follows Float.equals: NaN equals NaN, while
            // 0.0f and -0.0f are unequal.
            if (!Intrinsics.areEqual(Float.valueOf(this.probability), Float.valueOf(that.probability))) return false;


            return true;
        }

        public int hashCode() {
            // Uses the same bit-level view of the float as equals, so equal events always get
            // equal hash codes.
            return Float.floatToIntBits(this.probability);
        }

        public String toString() {
            return "Smile(probability=" + this.probability + ')';
        }

    }


    /**
     * Blink detected: both eyes closed and reopened.
     */
    public static final class BlinkEvent extends FaceEvent {
        public final float probability;

        public BlinkEvent() {
            super(null);
            // Fixed at 1.0, so every BlinkEvent equals every other and they all share one hash
            // code.
            this.probability = 1.0f;
        }

        public boolean equals(Object other) {
            if (this == other) return true;


            if (!(other instanceof BlinkEvent)) return false;
            BlinkEvent that = (BlinkEvent) other;

            if (!Intrinsics.areEqual(Float.valueOf(this.probability), Float.valueOf(that.probability))) return false;


            return true;
        }

        public int hashCode() {
            return Float.floatToIntBits(this.probability);
        }

        public String toString() {
            return "Blink(probability=" + this.probability + ')';
        }

    }

    public static final class BothEyesClosedEvent extends FaceEvent {
        public final float probability;

        /**
         * As SmileBlinkProcessor builds it, this is the mean of both eye-open probabilities, e.g.
         * 0.2 and 0.3 give 0.25.
         */
        public BothEyesClosedEvent(float probability) {
            super(null);
            this.probability = probability;
        }

        public boolean equals(Object other) {
            if (this == other) return true;


            if (!(other instanceof BothEyesClosedEvent)) return false;
            BothEyesClosedEvent that = (BothEyesClosedEvent) other;
            if (!Intrinsics.areEqual(Float.valueOf(this.probability), Float.valueOf(that.probability))) return false;


            return true;
        }

        public int hashCode() {
            return Float.floatToIntBits(this.probability);
        }

        public String toString() {
            return "BothEyesClosed(probability=" + this.probability + ')';
        }

    }


}
