package app.component;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

import com.google.mlkit.common.sdkinternal.Cleaner;

/**
 * Stateless singleton. It ignores the container and returns whatever Cleaner.create() yields.
 */
public final class CleanerFactory implements ComponentFactory {

    public final static CleanerFactory INSTANCE = new CleanerFactory();

    private CleanerFactory() {
    }

    @Override
    public final Object create(ComponentContainer componentContainer) {
        return Cleaner.create();
    }
}
