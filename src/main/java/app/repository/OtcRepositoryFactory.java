/*
 * Dagger factory that stores providers for the OTC API, the user, bank and customer DAOs, the
 * error mapper and the preference store. It builds a new OtcRepository from them on every get()
 * call. The static create method returns a factory equivalent to calling the constructor.
 */
package app.repository;

import app.db.dao.BankCustomerDao;
import app.db.dao.BankDao;
import app.db.dao.UserDao;
import app.helpers.PreferenceStore;
import app.network.api.OtcApi;
import error.ErrorMapper;
import javax.inject.Provider;

import dagger.internal.Factory;

public final class OtcRepositoryFactory implements Factory<OtcRepository> {
    private final Provider<OtcApi> otcApiProvider;

    /**
     * Supplies the UserDao; its position in the get() call places it second in the OtcRepository
     * constructor.
     */
    private final Provider<UserDao> userRepositoryProvider;

    private final Provider<BankDao> bankRepositoryProvider;

    private final Provider<BankCustomerDao> customerRepositoryProvider;

    private final Provider<ErrorMapper> errorMapperProvider;

    /**
     * Provides the PreferenceStore that OtcRepository uses for its token, so the instance this
     * provider returns decides where "accessToken" is kept.
     */
    private final Provider<PreferenceStore> sessionStorageProvider;

    public OtcRepositoryFactory(Provider<OtcApi> otcApiProvider, Provider<UserDao> userRepositoryProvider, Provider<BankDao> bankRepositoryProvider, Provider<BankCustomerDao> customerRepositoryProvider, Provider<ErrorMapper> errorMapperProvider, Provider<PreferenceStore> sessionStorageProvider) {
        this.otcApiProvider = otcApiProvider;
        this.userRepositoryProvider = userRepositoryProvider;
        this.bankRepositoryProvider = bankRepositoryProvider;
        this.customerRepositoryProvider = customerRepositoryProvider;
        this.errorMapperProvider = errorMapperProvider;
        this.sessionStorageProvider = sessionStorageProvider;
    }

    @Override
    public OtcRepository get() {
        // Argument order must match OtcRepository's constructor exactly: API, user DAO, bank DAO,
        // customer DAO, error mapper, preference store.
        return new OtcRepository(otcApiProvider.get(), userRepositoryProvider.get(), bankRepositoryProvider.get(), customerRepositoryProvider.get(), errorMapperProvider.get(), sessionStorageProvider.get());
    }

    public static OtcRepositoryFactory create(Provider<OtcApi> otcApiProvider, Provider<UserDao> userRepositoryProvider, Provider<BankDao> bankRepositoryProvider, Provider<BankCustomerDao> customerRepositoryProvider, Provider<ErrorMapper> errorMapperProvider, Provider<PreferenceStore> sessionStorageProvider) {
        return new OtcRepositoryFactory(otcApiProvider, userRepositoryProvider, bankRepositoryProvider, customerRepositoryProvider, errorMapperProvider, sessionStorageProvider);
    }
}
