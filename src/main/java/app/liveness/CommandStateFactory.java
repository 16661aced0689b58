/*
 * Zero-argument Kotlin function singleton handed to LazyKt.lazy, so the engine builds its
 * LivenessSequence only on first access.
 */
package app.liveness;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CommandStateFactory extends Lambda implements Function0 {

    public static final CommandStateFactory INSTANCE = new CommandStateFactory();

    public CommandStateFactory() {
        super(0);
    }

    @Override
    public Object invoke() {
        return new LivenessSequence();
    }
}
