package app.component;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

import m5.a_2;
import m5.b_2;

/**
 * Stateless singleton. Each call wraps what the container returns for a_2.class in a new b_2.
 */
public final class HeartbeatControllerFactory implements ComponentFactory {

    public final static HeartbeatControllerFactory INSTANCE = new HeartbeatControllerFactory();

    private HeartbeatControllerFactory() {
    }

    @Override
    public final Object create(ComponentContainer componentContainer) {
        return new b_2(componentContainer.get(a_2.class));
    }
}
