package app.component;

import K4.e_2;
import K4.h_2;

import java.util.Set;

import l5.c_2;

/**
 * Stateless singleton. It requests c_2.a_2.class through b, not a, and passes the resulting Set to
 * c_2.
 */
public final class ComponentSetFactory implements h_2 {

    public final static ComponentSetFactory INSTANCE = new ComponentSetFactory();

    private ComponentSetFactory() {
    }

    @Override
    public final Object a(e_2 componentContainer) {
        Set set = componentContainer.b(c_2.a_2.class);
        return new c_2(set);
    }
}
