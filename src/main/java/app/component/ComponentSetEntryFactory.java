package app.component;

import K4.e_2;
import K4.h_2;

/**
 * Stateless singleton. It builds the l5.c_2.a_2 element type that ComponentSetFactory requests,
 * keyed by l5.a_2.class.
 */
public final class ComponentSetEntryFactory implements h_2 {

    public final static ComponentSetEntryFactory INSTANCE = new ComponentSetEntryFactory();

    private ComponentSetEntryFactory() {
    }

    @Override
    public final Object a(e_2 componentContainer) {
        return new l5.c_2.a_2(l5.a_2.class, componentContainer.c(k5.a_2.class));
    }
}
