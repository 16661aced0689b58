/*
 * A Dagger factory that builds a new PreferenceStore on each get(), with the Context taken from
 * the provider at that call.
 */
package app.helpers;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PreferenceStoreFactory implements Factory<PreferenceStore> {

    private final Provider<Context> contextProvider;

    public PreferenceStoreFactory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static PreferenceStoreFactory create(Provider<Context> contextProvider) {
        return new PreferenceStoreFactory(contextProvider);
    }

    @Override
    public PreferenceStore get() {
        return new PreferenceStore(contextProvider.get());
    }
}
