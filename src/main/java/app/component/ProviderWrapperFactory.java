package app.component;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

import m5.d_2;
import m5.j_2;

/**
 * Stateless singleton. It looks up j_2.class through c rather than a and wraps the result in a new
 * d_2.
 */
public final class ProviderWrapperFactory implements ComponentFactory {

    public final static ProviderWrapperFactory INSTANCE = new ProviderWrapperFactory();

    private ProviderWrapperFactory() {
    }

    @Override
    public final Object create(ComponentContainer componentContainer) {
        return new d_2(componentContainer.getProvider(j_2.class));
    }
}
