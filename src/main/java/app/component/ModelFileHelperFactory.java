package app.component;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

import com.google.mlkit.common.sdkinternal.MlKitContext;
import com.google.mlkit.common.sdkinternal.model.ModelFileHelper;

/**
 * Stateless singleton. Each call builds a new ModelFileHelper from what the container returns for
 * MlKitContext.class.
 */
public final class ModelFileHelperFactory implements ComponentFactory {

    public final static ModelFileHelperFactory INSTANCE = new ModelFileHelperFactory();

    private ModelFileHelperFactory() {
    }

    @Override
    public final Object create(ComponentContainer componentContainer) {
        return new ModelFileHelper(componentContainer.get(MlKitContext.class));
    }
}
