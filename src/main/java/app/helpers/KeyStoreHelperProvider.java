package app.helpers;

import android.content.Context;

public final class KeyStoreHelperProvider implements Y6.c_2<KeyStoreHelper> {
    private final u7.a_2<Context> contextProvider;

    public KeyStoreHelperProvider(u7.a_2<Context> provider) {
        this.contextProvider = provider;
    }

    public static KeyStoreHelperProvider create(u7.a_2<Context> provider) {
        return new KeyStoreHelperProvider(provider);
    }

    @Override
    public KeyStoreHelper get() {
        return new KeyStoreHelper(contextProvider.get());
    }
}
