package app.component;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

import java.util.Set;

import l5.c_2;

/**
 * Stateless singleton. It requests c_2.a_2.class through b, not a, and passes the resulting Set to
 * c_2.
 */
public final class ComponentSetFactory implements ComponentFactory {

    public final static ComponentSetFactory INSTANCE = new ComponentSetFactory();

    private ComponentSetFactory() {
    }

    @Override
    public final Object create(ComponentContainer componentContainer) {
        Set set = componentContainer.setOf(c_2.a_2.class);
        return new c_2(set);
    }
}
