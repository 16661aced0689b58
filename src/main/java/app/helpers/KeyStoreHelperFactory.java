/*
 * Dagger factory for KeyStoreHelper: each get() asks the provider for a Context and constructs a
 * new KeyStoreHelper, so repeated calls never share an instance.
 */
package app.helpers;

import android.content.Context;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class KeyStoreHelperFactory implements Factory<KeyStoreHelper> {
    private final Provider<Context> contextProvider;

    public KeyStoreHelperFactory(Provider<Context> provider) {
        this.contextProvider = provider;
    }

    public static KeyStoreHelperFactory create(Provider<Context> provider) {
        return new KeyStoreHelperFactory(provider);
    }

    @Override
    public KeyStoreHelper get() {
        return new KeyStoreHelper(contextProvider.get());
    }
}
