package app.repository;

import client.ClientFactory;

import error.ErrorMapper;

import u7.a_2;

import android.content.Context;

/**
 * A fresh ShenasKycRepository is built on each get() call from the three providers. No instance is
 * shared between callers.
 */
public final class CardRepositoryFactory implements Y6.c_2<ShenasKycRepository> {
    private final a_2<Context> contextProvider;

    private final a_2<ClientFactory> clientFactoryProvider;

    private final a_2<ErrorMapper> errorMapperProvider;

    public CardRepositoryFactory(a_2<Context> contextProvider, a_2<ClientFactory> clientFactoryProvider,
            a_2<ErrorMapper> errorMapperProvider) {
        this.contextProvider = contextProvider;
        this.clientFactoryProvider = clientFactoryProvider;
        this.errorMapperProvider = errorMapperProvider;
    }

    /**
     * Static equivalent of the constructor.
     */
    public static CardRepositoryFactory create(a_2<Context> contextProvider,
            a_2<ClientFactory> clientFactoryProvider, a_2<ErrorMapper> errorMapperProvider) {
        return new CardRepositoryFactory(contextProvider, clientFactoryProvider, errorMapperProvider);
    }

    @Override
    public ShenasKycRepository get() {
        return new ShenasKycRepository(contextProvider.get(), clientFactoryProvider.get(), errorMapperProvider.get());
    }
}
