/*
 * Dagger factory for DeviceInfo: each get() asks the provider for a Context and constructs a new
 * DeviceInfo from it, so no instance is reused.
 */
package app.helpers;

import android.content.Context;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class DeviceInfoFactory implements Factory<DeviceInfo> {
    private final Provider<Context> contextProvider;

    public DeviceInfoFactory(Provider<Context> provider) {
        this.contextProvider = provider;
    }

    public static DeviceInfoFactory create(Provider<Context> provider) {
        return new DeviceInfoFactory(provider);
    }

    @Override
    public DeviceInfo get() {
        return new DeviceInfo(contextProvider.get());
    }
}
