package app.component;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

import com.google.mlkit.common.sdkinternal.ExecutorSelector;
import com.google.mlkit.common.sdkinternal.MlKitThreadPool;

/**
 * Stateless singleton. It looks up MlKitThreadPool.class through getProvider rather than get and wraps
 * the result in a new ExecutorSelector.
 */
public final class ExecutorSelectorFactory implements ComponentFactory {

    public final static ExecutorSelectorFactory INSTANCE = new ExecutorSelectorFactory();

    private ExecutorSelectorFactory() {
    }

    @Override
    public final Object create(ComponentContainer componentContainer) {
        return new ExecutorSelector(componentContainer.getProvider(MlKitThreadPool.class));
    }
}
