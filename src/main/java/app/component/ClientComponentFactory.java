package app.component;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

import com.google.mlkit.common.sdkinternal.MlKitContext;
import com.google.mlkit.common.sdkinternal.model.ModelFileHelper;

/**
 * Stateless singleton. Each call builds a new ModelFileHelper from what the container returns for
 * MlKitContext.class.
 */
public final class ClientComponentFactory implements ComponentFactory {

    public final static ClientComponentFactory INSTANCE = new ClientComponentFactory();

    private ClientComponentFactory() {
    }

    @Override
    public final Object create(ComponentContainer componentContainer) {
        return new ModelFileHelper(componentContainer.get(MlKitContext.class));
    }
}
