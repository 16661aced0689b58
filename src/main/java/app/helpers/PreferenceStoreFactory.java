package app.helpers;

import android.content.Context;

import Y6.c_2;

import u7.a_2;

public final class PreferenceStoreFactory implements c_2<PreferenceStore> {

    private final a_2<Context> contextProvider;

    public PreferenceStoreFactory(a_2<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static PreferenceStoreFactory create(a_2<Context> contextProvider) {
        return new PreferenceStoreFactory(contextProvider);
    }

    @Override
    public PreferenceStore get() {
        return new PreferenceStore(contextProvider.get());
    }
}
