/*
 * Component factory singleton whose create looks up the container's MlKitContext and hands it to a
 * new zzg on every call.
 */
package app.component;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

import com.google.mlkit.common.internal.model.zzg;
import com.google.mlkit.common.sdkinternal.MlKitContext;

/**
 * Uses the same MlKitContext.class lookup as ModelFileHelperFactory but builds zzg instead.
 */
public final class MonitorComponentFactory implements ComponentFactory {

    public final static MonitorComponentFactory INSTANCE = new MonitorComponentFactory();

    /**
     * The constructor is private, so outside code reaches this factory only through INSTANCE.
     */
    private MonitorComponentFactory() {
    }

    @Override
    public final Object create(ComponentContainer componentContainer) {
        return new zzg(componentContainer.get(MlKitContext.class));
    }
}
