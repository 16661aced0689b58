/*
 * A Dagger factory that creates a new FileRepository on each get(). It pulls a FileListUtils, a
 * PreferenceStore and a ContentResolver from their providers at call time.
 */
package app.repository;

import android.content.ContentResolver;

import app.helpers.FileListUtils;
import app.helpers.PreferenceStore;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class FileRepositoryFactory implements Factory<FileRepository> {
    private final Provider<FileListUtils> settingsProvider;
    private final Provider<PreferenceStore> preferencesProvider;
    private final Provider<ContentResolver> contentResolverProvider;

    public FileRepositoryFactory(Provider<FileListUtils> settingsProvider, Provider<PreferenceStore> preferencesProvider, Provider<ContentResolver> contentResolverProvider) {
        this.settingsProvider = settingsProvider;
        this.preferencesProvider = preferencesProvider;
        this.contentResolverProvider = contentResolverProvider;
    }

    /**
     * Only stores the providers; none is read until get().
     */
    public static FileRepositoryFactory create(Provider<FileListUtils> settingsProvider, Provider<PreferenceStore> preferencesProvider, Provider<ContentResolver> contentResolverProvider) {
        return new FileRepositoryFactory(
                settingsProvider,
                preferencesProvider,
                contentResolverProvider);
    }

    @Override
    public FileRepository get() {
        // The arguments follow FileRepository's constructor order: file list utilities, preference
        // store, then content resolver.
        return new FileRepository(
                settingsProvider.get(),
                preferencesProvider.get(),
                contentResolverProvider.get());
    }
}
