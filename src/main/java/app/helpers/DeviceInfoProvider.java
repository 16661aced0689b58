package app.helpers;

import android.content.Context;

public final class DeviceInfoProvider implements Y6.c_2<DeviceInfo> {
    private final u7.a_2<Context> contextProvider;

    public DeviceInfoProvider(u7.a_2<Context> provider) {
        this.contextProvider = provider;
    }

    public static DeviceInfoProvider create(u7.a_2<Context> provider) {
        return new DeviceInfoProvider(provider);
    }

    @Override
    public DeviceInfo get() {
        return new DeviceInfo(contextProvider.get());
    }
}
