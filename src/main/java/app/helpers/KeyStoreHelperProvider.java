package app.helpers;

import android.content.Context;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class KeyStoreHelperProvider implements Factory<KeyStoreHelper> {
    private final Provider<Context> contextProvider;

    public KeyStoreHelperProvider(Provider<Context> provider) {
        this.contextProvider = provider;
    }

    public static KeyStoreHelperProvider create(Provider<Context> provider) {
        return new KeyStoreHelperProvider(provider);
    }

    @Override
    public KeyStoreHelper get() {
        return new KeyStoreHelper(contextProvider.get());
    }
}
