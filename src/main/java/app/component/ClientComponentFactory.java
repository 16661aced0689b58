package app.component;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

import m5.i_2;

/**
 * Stateless singleton. Each call builds a new n5.b_2 from what the container returns for
 * i_2.class.
 */
public final class ClientComponentFactory implements ComponentFactory {

    public final static ClientComponentFactory INSTANCE = new ClientComponentFactory();

    private ClientComponentFactory() {
    }

    @Override
    public final Object create(ComponentContainer componentContainer) {
        return new n5.b_2(componentContainer.get(i_2.class));
    }
}
