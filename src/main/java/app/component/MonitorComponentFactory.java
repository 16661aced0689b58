package app.component;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

import k5.a_2;

import m5.i_2;

/**
 * Uses the same i_2.class lookup as ClientComponentFactory but builds k5.a_2 instead.
 */
public final class MonitorComponentFactory implements ComponentFactory {

    public final static MonitorComponentFactory INSTANCE = new MonitorComponentFactory();

    private MonitorComponentFactory() {
    }

    @Override
    public final Object create(ComponentContainer componentContainer) {
        return new a_2(componentContainer.get(i_2.class));
    }
}
