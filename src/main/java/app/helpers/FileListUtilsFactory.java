/*
 * A Dagger factory that builds a new FileListUtils on each get(), taking the Context from the
 * provider at that call rather than when the factory is made.
 */
package app.helpers;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FileListUtilsFactory implements Factory<FileListUtils> {

    private final Provider<Context> contextProvider;

    public FileListUtilsFactory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static FileListUtilsFactory create(Provider<Context> contextProvider) {
        return new FileListUtilsFactory(contextProvider);
    }

    @Override
    public FileListUtils get() {
        return new FileListUtils(contextProvider.get());
    }
}
