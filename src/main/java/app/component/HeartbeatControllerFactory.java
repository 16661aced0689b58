package app.component;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

import com.google.mlkit.common.sdkinternal.Cleaner;
import com.google.mlkit.common.sdkinternal.CloseGuard;

/**
 * Stateless singleton. Each call wraps what the container returns for Cleaner.class in a new CloseGuard.Factory.
 */
public final class HeartbeatControllerFactory implements ComponentFactory {

    public final static HeartbeatControllerFactory INSTANCE = new HeartbeatControllerFactory();

    private HeartbeatControllerFactory() {
    }

    @Override
    public final Object create(ComponentContainer componentContainer) {
        return new CloseGuard.Factory(componentContainer.get(Cleaner.class));
    }
}
