package app.repository;

import app.db.dao.BankCustomerDao;
import app.db.dao.BankDao;
import app.db.dao.UserDao;
import app.helpers.PreferenceStore;
import app.network.api.OtcApi;
import app.error.ErrorMapper;

import u7.a_2;

import Y6.c_2;

/**
 * Creates a new OtcRepository on every get(). Dependencies are fetched at that moment, not when
 * the factory is constructed.
 */
public final class OtcRepositoryFactory implements c_2<OtcRepository> {
    private final a_2<OtcApi> otcApiProvider;

    private final a_2<UserDao> userRepositoryProvider;

    private final a_2<BankDao> bankRepositoryProvider;

    private final a_2<BankCustomerDao> customerRepositoryProvider;

    private final a_2<ErrorMapper> errorMapperProvider;

    private final a_2<PreferenceStore> sessionStorageProvider;

    public OtcRepositoryFactory(a_2<OtcApi> otcApiProvider, a_2<UserDao> userRepositoryProvider, a_2<BankDao> bankRepositoryProvider, a_2<BankCustomerDao> customerRepositoryProvider, a_2<ErrorMapper> errorMapperProvider, a_2<PreferenceStore> sessionStorageProvider) {
        this.otcApiProvider = otcApiProvider;
        this.userRepositoryProvider = userRepositoryProvider;
        this.bankRepositoryProvider = bankRepositoryProvider;
        this.customerRepositoryProvider = customerRepositoryProvider;
        this.errorMapperProvider = errorMapperProvider;
        this.sessionStorageProvider = sessionStorageProvider;
    }

    @Override
    public OtcRepository get() {
        // Argument order follows the OtcRepository constructor: api, user DAO, bank DAO, customer
        // DAO, error mapper, preference store.
        return new OtcRepository(otcApiProvider.get(), userRepositoryProvider.get(), bankRepositoryProvider.get(), customerRepositoryProvider.get(), errorMapperProvider.get(), sessionStorageProvider.get());
    }

    /**
     * Static equivalent of the constructor. It keeps no state of its own.
     */
    public static OtcRepositoryFactory create(a_2<OtcApi> otcApiProvider, a_2<UserDao> userRepositoryProvider, a_2<BankDao> bankRepositoryProvider, a_2<BankCustomerDao> customerRepositoryProvider, a_2<ErrorMapper> errorMapperProvider, a_2<PreferenceStore> sessionStorageProvider) {
        return new OtcRepositoryFactory(otcApiProvider, userRepositoryProvider, bankRepositoryProvider, customerRepositoryProvider, errorMapperProvider, sessionStorageProvider);
    }
}
