/*
 * Dagger factory for ShenasKycRepository. The constructor keeps providers for the Android Context,
 * the ShenasSdkClientFactory and the error mapper. get() resolves them in that order straight into
 * the repository's constructor.
 */
package app.repository;

import factory.ShenasSdkClientFactory;

import error.ErrorMapper;

import javax.inject.Provider;

import android.content.Context;

/**
 * A fresh ShenasKycRepository is built on each get() call from the three providers. No instance is
 * shared between callers.
 */
public final class ShenasKycRepositoryFactory implements dagger.internal.Factory<ShenasKycRepository> {
    private final Provider<Context> contextProvider;

    /**
     * The repository receives this factory object itself, not a client built here.
     */
    private final Provider<ShenasSdkClientFactory> clientFactoryProvider;

    private final Provider<ErrorMapper> errorMapperProvider;

    public ShenasKycRepositoryFactory(Provider<Context> contextProvider, Provider<ShenasSdkClientFactory> clientFactoryProvider,
            Provider<ErrorMapper> errorMapperProvider) {
        this.contextProvider = contextProvider;
        this.clientFactoryProvider = clientFactoryProvider;
        this.errorMapperProvider = errorMapperProvider;
    }

    /**
     * Static equivalent of the constructor.
     */
    public static ShenasKycRepositoryFactory create(Provider<Context> contextProvider,
            Provider<ShenasSdkClientFactory> clientFactoryProvider, Provider<ErrorMapper> errorMapperProvider) {
        return new ShenasKycRepositoryFactory(contextProvider, clientFactoryProvider, errorMapperProvider);
    }

    @Override
    public ShenasKycRepository get() {
        // Arguments are evaluated before the constructor runs, so an exception from any provider
        // leaves get() before a repository exists.
        return new ShenasKycRepository(contextProvider.get(), clientFactoryProvider.get(), errorMapperProvider.get());
    }
}
