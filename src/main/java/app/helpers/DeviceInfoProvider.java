package app.helpers;

import android.content.Context;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class DeviceInfoProvider implements Factory<DeviceInfo> {
    private final Provider<Context> contextProvider;

    public DeviceInfoProvider(Provider<Context> provider) {
        this.contextProvider = provider;
    }

    public static DeviceInfoProvider create(Provider<Context> provider) {
        return new DeviceInfoProvider(provider);
    }

    @Override
    public DeviceInfo get() {
        return new DeviceInfo(contextProvider.get());
    }
}
