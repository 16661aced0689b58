package app.component;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

/**
 * Stateless singleton. It builds the l5.c_2.a_2 element type that ComponentSetFactory requests,
 * keyed by l5.a_2.class.
 */
public final class ComponentSetEntryFactory implements ComponentFactory {

    public final static ComponentSetEntryFactory INSTANCE = new ComponentSetEntryFactory();

    private ComponentSetEntryFactory() {
    }

    @Override
    public final Object create(ComponentContainer componentContainer) {
        return new l5.c_2.a_2(l5.a_2.class, componentContainer.getProvider(k5.a_2.class));
    }
}
