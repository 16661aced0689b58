/*
 * Dagger factory that builds a SecurityViewModel from seven providers, fetching a value from each
 * provider on every get(). Whether the resulting view models share a DAO or service instance
 * depends on each provider's scope. create is the static entry point that wraps the same providers
 * in a new factory.
 */
package app.repository;

import app.db.dao.BankCustomerDao;
import app.db.dao.BankDao;
import app.db.dao.NonPaymentActionHistoryDao;
import app.db.dao.UserDao;
import app.network.api.CustomerService;

import error.ErrorMapper;
import state.ProgressState;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class SecurityViewModelFactory implements Factory<SecurityViewModel> {
  /**
   * Provider fields resolve nothing until get() runs. The field names differ from the types they
   * supply but match the constructor parameters.
   */
  private final Provider<BankCustomerDao> customerRepositoryProvider;

  private final Provider<BankDao> bankRepositoryProvider;

  private final Provider<UserDao> userRepositoryProvider;

  private final Provider<NonPaymentActionHistoryDao> actionHistoryRepositoryProvider;

  private final Provider<CustomerService> remoteServiceProvider;

  private final Provider<ErrorMapper> errorMapperProvider;

  private final Provider<ProgressState> sessionManagerProvider;

  public SecurityViewModelFactory(Provider<BankCustomerDao> customerRepositoryProvider,
      Provider<BankDao> bankRepositoryProvider, Provider<UserDao> userRepositoryProvider,
      Provider<NonPaymentActionHistoryDao> actionHistoryRepositoryProvider,
      Provider<CustomerService> remoteServiceProvider, Provider<ErrorMapper> errorMapperProvider,
      Provider<ProgressState> sessionManagerProvider) {
    this.customerRepositoryProvider = customerRepositoryProvider;
    this.bankRepositoryProvider = bankRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.actionHistoryRepositoryProvider = actionHistoryRepositoryProvider;
    this.remoteServiceProvider = remoteServiceProvider;
    this.errorMapperProvider = errorMapperProvider;
    this.sessionManagerProvider = sessionManagerProvider;
  }

  @Override
  public SecurityViewModel get() {
    // Arguments follow the view model constructor's order, and the seven types are distinct, so a
    // swapped argument fails to compile. Each call builds a new view model and queries every
    // provider again.
    return new SecurityViewModel(customerRepositoryProvider.get(), bankRepositoryProvider.get(), userRepositoryProvider.get(), actionHistoryRepositoryProvider.get(), remoteServiceProvider.get(), errorMapperProvider.get(), sessionManagerProvider.get());
  }

  public static SecurityViewModelFactory create(Provider<BankCustomerDao> customerRepositoryProvider,
      Provider<BankDao> bankRepositoryProvider, Provider<UserDao> userRepositoryProvider,
      Provider<NonPaymentActionHistoryDao> actionHistoryRepositoryProvider,
      Provider<CustomerService> remoteServiceProvider, Provider<ErrorMapper> errorMapperProvider,
      Provider<ProgressState> sessionManagerProvider) {
    // Only wraps the providers; no view model is created here.
    return new SecurityViewModelFactory(customerRepositoryProvider, bankRepositoryProvider, userRepositoryProvider, actionHistoryRepositoryProvider, remoteServiceProvider, errorMapperProvider, sessionManagerProvider);
  }
}
