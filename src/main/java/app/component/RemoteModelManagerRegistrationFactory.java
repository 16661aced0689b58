/*
 * Each create call returns a fresh registration object. INSTANCE holds no state, so the one
 * instance can serve every container.
 */
package app.component;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.mlkit.common.internal.model.zzg;
import com.google.mlkit.common.model.CustomRemoteModel;
import com.google.mlkit.common.model.RemoteModelManager;

/**
 * Stateless singleton. It builds the RemoteModelManager.RemoteModelManagerRegistration element type that RemoteModelManagerFactory requests,
 * keyed by CustomRemoteModel.class.
 */
public final class RemoteModelManagerRegistrationFactory implements ComponentFactory {

    public final static RemoteModelManagerRegistrationFactory INSTANCE = new RemoteModelManagerRegistrationFactory();

    private RemoteModelManagerRegistrationFactory() {
    }

    @Override
    public final Object create(ComponentContainer componentContainer) {
        // getProvider hands over a Provider for zzg.class rather than an instance, so the
        // registration holds a way to fetch that component, not the component itself.
        return new RemoteModelManager.RemoteModelManagerRegistration(CustomRemoteModel.class, componentContainer.getProvider(zzg.class));
    }
}
