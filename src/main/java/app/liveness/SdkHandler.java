/*
 * Provides one lazily created Handler whose looper runs on its own background thread. The thread
 * is created and started only on the first access to handler, and later accesses reuse the same
 * Handler.
 */
package app.liveness;

import android.os.Handler;
import android.os.HandlerThread;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SdkHandler {
    public static final SdkHandler instance = new SdkHandler();
    /**
     * LazyKt.lazy without a mode argument is synchronized, so concurrent first accesses still
     * create only one thread.
     */
    public static final Lazy handler = LazyKt.lazy(SdkHandlerInitializer.instance);

    // Creates a handler backed by a dedicated background thread.
    public static final class SdkHandlerInitializer extends Lambda implements Function0 {
        public static final SdkHandlerInitializer instance = new SdkHandlerInitializer();

        public SdkHandlerInitializer() {
            super(0);
        }

        @Override
        public final Object invoke() {
            HandlerThread handlerThread = new HandlerThread("ShenasSdkThread");
            // The thread must be started before getLooper is called, since an unstarted
            // HandlerThread has no looper to hand out.
            handlerThread.start();
            return new Handler(handlerThread.getLooper());
        }
    }

}
