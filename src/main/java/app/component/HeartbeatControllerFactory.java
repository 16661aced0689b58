package app.component;

import K4.e_2;
import K4.h_2;

import m5.a_2;
import m5.b_2;

/**
 * Stateless singleton. Each call wraps what the container returns for a_2.class in a new b_2.
 */
public final class HeartbeatControllerFactory implements h_2 {

    public final static HeartbeatControllerFactory INSTANCE = new HeartbeatControllerFactory();

    private HeartbeatControllerFactory() {
    }

    @Override
    public final Object a(e_2 componentContainer) {
        return new b_2(componentContainer.a(a_2.class));
    }
}
