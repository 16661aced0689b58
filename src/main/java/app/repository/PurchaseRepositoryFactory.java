package app.repository;

import app.db.dao.UserDao;
import app.network.api.PurchaseApi;
import app.error.ErrorMapper;

import u7.a_2;

import Y6.c_2;

/**
 * Each get() builds a new PurchaseRepository, passing api, user DAO and error mapper in the
 * constructor's order.
 */
public final class PurchaseRepositoryFactory implements c_2<PurchaseRepository> {
    private final a_2<PurchaseApi> purchaseServiceProvider;

    private final a_2<UserDao> userRepositoryProvider;

    private final a_2<ErrorMapper> errorMapperProvider;

    public PurchaseRepositoryFactory(a_2<PurchaseApi> purchaseServiceProvider, a_2<UserDao> userRepositoryProvider, a_2<ErrorMapper> errorMapperProvider) {
        this.purchaseServiceProvider = purchaseServiceProvider;
        this.userRepositoryProvider = userRepositoryProvider;
        this.errorMapperProvider = errorMapperProvider;
    }

    @Override
    public PurchaseRepository get() {
        return new PurchaseRepository(purchaseServiceProvider.get(), userRepositoryProvider.get(), errorMapperProvider.get());
    }

    public static PurchaseRepositoryFactory create(a_2<PurchaseApi> purchaseServiceProvider, a_2<UserDao> userRepositoryProvider, a_2<ErrorMapper> errorMapperProvider) {
        return new PurchaseRepositoryFactory(purchaseServiceProvider, userRepositoryProvider, errorMapperProvider);
    }
}
