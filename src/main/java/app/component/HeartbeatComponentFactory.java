package app.component;

import K4.e_2;
import K4.h_2;

import m5.j_2;

/**
 * Stateless singleton. It ignores the container and returns a new j_2 on every call.
 */
public final class HeartbeatComponentFactory implements h_2 {

    public final static HeartbeatComponentFactory INSTANCE = new HeartbeatComponentFactory();

    private HeartbeatComponentFactory() {
    }

    @Override
    public final Object a(e_2 componentContainer) {
        return new j_2();
    }
}
