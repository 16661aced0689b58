/*
 * Dagger factory that stores providers for the purchase API, the user DAO and the error mapper. It
 * builds a new PurchaseRepository from their values on each get() call; create is a static
 * equivalent of the constructor.
 */
package app.repository;

import app.db.dao.UserDao;
import app.network.api.PurchaseApi;
import error.ErrorMapper;
import javax.inject.Provider;

import dagger.internal.Factory;

public final class PurchaseRepositoryFactory implements Factory<PurchaseRepository> {
    private final Provider<PurchaseApi> purchaseServiceProvider;

    private final Provider<UserDao> userRepositoryProvider;

    private final Provider<ErrorMapper> errorMapperProvider;

    public PurchaseRepositoryFactory(Provider<PurchaseApi> purchaseServiceProvider, Provider<UserDao> userRepositoryProvider, Provider<ErrorMapper> errorMapperProvider) {
        this.purchaseServiceProvider = purchaseServiceProvider;
        this.userRepositoryProvider = userRepositoryProvider;
        this.errorMapperProvider = errorMapperProvider;
    }

    @Override
    public PurchaseRepository get() {
        // Argument order follows PurchaseRepository's constructor: API, user DAO, error mapper. No
        // instance is kept between calls.
        return new PurchaseRepository(purchaseServiceProvider.get(), userRepositoryProvider.get(), errorMapperProvider.get());
    }

    public static PurchaseRepositoryFactory create(Provider<PurchaseApi> purchaseServiceProvider, Provider<UserDao> userRepositoryProvider, Provider<ErrorMapper> errorMapperProvider) {
        return new PurchaseRepositoryFactory(purchaseServiceProvider, userRepositoryProvider, errorMapperProvider);
    }
}
