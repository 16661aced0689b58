/*
 * Dagger factory for GiftCardRepository that keeps three providers: the user DAO, the gift card
 * service and the error mapper. get() passes them to the repository constructor in that order.
 * create() builds the factory just as the constructor does.
 */
package app.repository;

import app.db.dao.UserDao;
import app.network.api.GiftCardService;
import error.ErrorMapper;
import javax.inject.Provider;

import dagger.internal.Factory;

/**
 * Builds a GiftCardRepository. Every get() calls get() on each stored dependency again and
 * constructs a new instance, so nothing is cached here.
 */
public final class GiftCardRepositoryFactory implements Factory<GiftCardRepository> {
    /**
     * Supplies a UserDao, not a repository, despite the field name.
     */
    private final Provider<UserDao> userRepositoryProvider;
    /**
     * Supplies the GiftCardService from the network API package, not a storage object.
     */
    private final Provider<GiftCardService> storageProvider;
    private final Provider<ErrorMapper> errorMapperProvider;

    public GiftCardRepositoryFactory(Provider<UserDao> userRepositoryProvider, Provider<GiftCardService> storageProvider, Provider<ErrorMapper> errorMapperProvider) {
        this.userRepositoryProvider = userRepositoryProvider;
        this.storageProvider = storageProvider;
        this.errorMapperProvider = errorMapperProvider;
    }

    @Override
    public GiftCardRepository get() {
        return new GiftCardRepository(userRepositoryProvider.get(), storageProvider.get(), errorMapperProvider.get());
    }

    public static GiftCardRepositoryFactory create(Provider<UserDao> userRepositoryProvider, Provider<GiftCardService> storageProvider, Provider<ErrorMapper> errorMapperProvider) {
        return new GiftCardRepositoryFactory(userRepositoryProvider, storageProvider, errorMapperProvider);
    }
}
