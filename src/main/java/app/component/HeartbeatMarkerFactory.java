package app.component;

import K4.e_2;
import K4.h_2;

import m5.a_2;

/**
 * Stateless singleton. It ignores the container and returns whatever a_2.a() yields.
 */
public final class HeartbeatMarkerFactory implements h_2 {

    public final static HeartbeatMarkerFactory INSTANCE = new HeartbeatMarkerFactory();

    private HeartbeatMarkerFactory() {
    }

    @Override
    public final Object a(e_2 componentContainer) {
        return a_2.a();
    }
}
