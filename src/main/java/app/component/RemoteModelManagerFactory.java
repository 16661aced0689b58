package app.component;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

import java.util.Set;

import com.google.mlkit.common.model.RemoteModelManager;

/**
 * Stateless singleton. It requests RemoteModelManager.RemoteModelManagerRegistration.class through setOf, not get, and
 * passes the resulting Set to RemoteModelManager.
 */
public final class RemoteModelManagerFactory implements ComponentFactory {

    public final static RemoteModelManagerFactory INSTANCE = new RemoteModelManagerFactory();

    private RemoteModelManagerFactory() {
    }

    @Override
    public final Object create(ComponentContainer componentContainer) {
        Set set = componentContainer.setOf(RemoteModelManager.RemoteModelManagerRegistration.class);
        return new RemoteModelManager(set);
    }
}
