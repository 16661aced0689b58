package app.component;

import K4.e_2;
import K4.h_2;

import m5.i_2;

/**
 * Stateless singleton. Each call builds a new n5.b_2 from what the container returns for
 * i_2.class.
 */
public final class ClientComponentFactory implements h_2 {

    public final static ClientComponentFactory INSTANCE = new ClientComponentFactory();

    private ClientComponentFactory() {
    }

    @Override
    public final Object a(e_2 componentContainer) {
        return new n5.b_2(componentContainer.a(i_2.class));
    }
}
