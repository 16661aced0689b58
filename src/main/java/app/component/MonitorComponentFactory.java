package app.component;

import K4.e_2;
import K4.h_2;

import k5.a_2;

import m5.i_2;

/**
 * Uses the same i_2.class lookup as ClientComponentFactory but builds k5.a_2 instead.
 */
public final class MonitorComponentFactory implements h_2 {

    public final static MonitorComponentFactory INSTANCE = new MonitorComponentFactory();

    private MonitorComponentFactory() {
    }

    @Override
    public final Object a(e_2 componentContainer) {
        return new a_2(componentContainer.a(i_2.class));
    }
}
