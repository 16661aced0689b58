package app.repository;

import app.db.dao.UserDao;
import app.network.api.GiftCardService;
import app.error.ErrorMapper;

import u7.a_2;

import Y6.c_2;

/**
 * Builds a GiftCardRepository. Every get() calls get() on each stored dependency again and
 * constructs a new instance, so nothing is cached here.
 */
public final class AccountRepositoryFactory implements c_2<GiftCardRepository> {
    private final a_2<UserDao> userRepositoryProvider;
    private final a_2<GiftCardService> storageProvider;
    private final a_2<ErrorMapper> errorMapperProvider;

    public AccountRepositoryFactory(a_2<UserDao> userRepositoryProvider, a_2<GiftCardService> storageProvider, a_2<ErrorMapper> errorMapperProvider) {
        this.userRepositoryProvider = userRepositoryProvider;
        this.storageProvider = storageProvider;
        this.errorMapperProvider = errorMapperProvider;
    }

    @Override
    public GiftCardRepository get() {
        return new GiftCardRepository(userRepositoryProvider.get(), storageProvider.get(), errorMapperProvider.get());
    }

    public static AccountRepositoryFactory create(a_2<UserDao> userRepositoryProvider, a_2<GiftCardService> storageProvider, a_2<ErrorMapper> errorMapperProvider) {
        return new AccountRepositoryFactory(userRepositoryProvider, storageProvider, errorMapperProvider);
    }
}
