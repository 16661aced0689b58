package app.component;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

import m5.j_2;

/**
 * Stateless singleton. It ignores the container and returns a new j_2 on every call.
 */
public final class HeartbeatComponentFactory implements ComponentFactory {

    public final static HeartbeatComponentFactory INSTANCE = new HeartbeatComponentFactory();

    private HeartbeatComponentFactory() {
    }

    @Override
    public final Object create(ComponentContainer componentContainer) {
        return new j_2();
    }
}
