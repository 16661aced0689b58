package app.component;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

import com.google.mlkit.common.sdkinternal.MlKitThreadPool;

/**
 * Stateless singleton. It ignores the container and returns a new MlKitThreadPool on every call.
 */
public final class MlKitThreadPoolFactory implements ComponentFactory {

    public final static MlKitThreadPoolFactory INSTANCE = new MlKitThreadPoolFactory();

    private MlKitThreadPoolFactory() {
    }

    @Override
    public final Object create(ComponentContainer componentContainer) {
        return new MlKitThreadPool();
    }
}
