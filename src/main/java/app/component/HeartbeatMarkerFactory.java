package app.component;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

import m5.a_2;

/**
 * Stateless singleton. It ignores the container and returns whatever a_2.a() yields.
 */
public final class HeartbeatMarkerFactory implements ComponentFactory {

    public final static HeartbeatMarkerFactory INSTANCE = new HeartbeatMarkerFactory();

    private HeartbeatMarkerFactory() {
    }

    @Override
    public final Object create(ComponentContainer componentContainer) {
        return a_2.a();
    }
}
