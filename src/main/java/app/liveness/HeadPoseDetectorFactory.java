/*
 * Zero-argument Kotlin function singleton passed to LazyKt.lazy, so the engine creates its
 * HeadPoseDetector only when getBoundsState first runs.
 */
package app.liveness;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class HeadPoseDetectorFactory extends Lambda implements Function0 {

    public static final HeadPoseDetectorFactory INSTANCE = new HeadPoseDetectorFactory();

    public HeadPoseDetectorFactory() {
        super(0);
    }

    @Override
    public Object invoke() {
        return new HeadPoseDetector();
    }
}
