package app.component;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

import com.google.mlkit.common.sdkinternal.Cleaner;
import com.google.mlkit.common.sdkinternal.CloseGuard;

/**
 * Stateless singleton. Each call wraps what the container returns for Cleaner.class in a new CloseGuard.Factory.
 */
public final class CloseGuardFactoryFactory implements ComponentFactory {

    public final static CloseGuardFactoryFactory INSTANCE = new CloseGuardFactoryFactory();

    private CloseGuardFactoryFactory() {
    }

    @Override
    public final Object create(ComponentContainer componentContainer) {
        return new CloseGuard.Factory(componentContainer.get(Cleaner.class));
    }
}
