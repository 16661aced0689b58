package app.liveness;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Creates a new HeadPoseDetector each time it is invoked.
 */
public final class BoundsStateFactory extends Lambda implements Function0 {

    public static final BoundsStateFactory INSTANCE = new BoundsStateFactory();

    public BoundsStateFactory() {
        super(0);
    }

    @Override
    public Object invoke() {
        return new HeadPoseDetector();
    }
}
