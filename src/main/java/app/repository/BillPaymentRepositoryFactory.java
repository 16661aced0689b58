/*
 * A Dagger factory that builds a BillPaymentRepository from six providers, one per constructor
 * argument. Each get() pulls a value from every provider at that moment and constructs a fresh
 * repository. Whether the DAOs, API, progress state and error mapper are shared between
 * repositories therefore depends on how each provider is bound.
 */
package app.repository;

import app.db.dao.BankCustomerDao;
import app.db.dao.BankDao;
import app.db.dao.UserDao;
import app.network.api.BillPaymentApi;

import error.ErrorMapper;
import state.ProgressState;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class BillPaymentRepositoryFactory implements Factory<BillPaymentRepository> {
    /**
     * The provider fields follow the repository's parameter order: bank DAO, user DAO, customer
     * DAO, API, progress state and error mapper.
     */
    private final Provider<BankDao> bankRepositoryProvider;
    private final Provider<UserDao> userSessionProvider;
    private final Provider<BankCustomerDao> customerRepositoryProvider;
    private final Provider<BillPaymentApi> billPaymentApiProvider;
    private final Provider<ProgressState> progressStateProvider;
    private final Provider<ErrorMapper> errorMapperProvider;

    public BillPaymentRepositoryFactory(Provider<BankDao> bankRepositoryProvider, Provider<UserDao> userSessionProvider, Provider<BankCustomerDao> customerRepositoryProvider, Provider<BillPaymentApi> billPaymentApiProvider, Provider<ProgressState> progressStateProvider, Provider<ErrorMapper> errorMapperProvider) {
        this.bankRepositoryProvider = bankRepositoryProvider;
        this.userSessionProvider = userSessionProvider;
        this.customerRepositoryProvider = customerRepositoryProvider;
        this.billPaymentApiProvider = billPaymentApiProvider;
        this.progressStateProvider = progressStateProvider;
        this.errorMapperProvider = errorMapperProvider;
    }

    /**
     * A static entry point that only wraps the constructor; no provider is read until get().
     */
    public static BillPaymentRepositoryFactory create(Provider<BankDao> bankRepositoryProvider, Provider<UserDao> userSessionProvider, Provider<BankCustomerDao> customerRepositoryProvider, Provider<BillPaymentApi> billPaymentApiProvider, Provider<ProgressState> progressStateProvider, Provider<ErrorMapper> errorMapperProvider) {
        return new BillPaymentRepositoryFactory(
                bankRepositoryProvider,
                userSessionProvider,
                customerRepositoryProvider,
                billPaymentApiProvider,
                progressStateProvider,
                errorMapperProvider);
    }

    @Override
    public BillPaymentRepository get() {
        // Each call yields a new instance. The argument types are all distinct, so a wrong order
        // fails to compile instead of silently swapping dependencies.
        return new BillPaymentRepository(
                bankRepositoryProvider.get(),
                userSessionProvider.get(),
                customerRepositoryProvider.get(),
                billPaymentApiProvider.get(),
                progressStateProvider.get(),
                errorMapperProvider.get());
    }
}
