package app.component;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

import com.google.mlkit.common.sdkinternal.Cleaner;

/**
 * Stateless singleton. It ignores the container and returns whatever Cleaner.create() yields.
 */
public final class HeartbeatMarkerFactory implements ComponentFactory {

    public final static HeartbeatMarkerFactory INSTANCE = new HeartbeatMarkerFactory();

    private HeartbeatMarkerFactory() {
    }

    @Override
    public final Object create(ComponentContainer componentContainer) {
        return Cleaner.create();
    }
}
