/*
 * A zero-arity Kotlin function object: each invoke returns a new SmileBlinkDetector, so callers
 * sharing INSTANCE still get separate detectors.
 */
package app.liveness;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Creates a new SmileBlinkDetector each time it is invoked.
 */
public final class SmileBlinkDetectorFactory extends Lambda implements Function0 {

    public static final SmileBlinkDetectorFactory INSTANCE = new SmileBlinkDetectorFactory();

    public SmileBlinkDetectorFactory() {
        super(0);
    }

    @Override
    public Object invoke() {
        return new SmileBlinkDetector();
    }
}
