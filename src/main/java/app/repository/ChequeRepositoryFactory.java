/*
 * Provides ChequeRepository instances to dependency injection. It holds one provider per
 * repository dependency, and in get() it pulls a value from each to construct a new repository
 * every time. create is a static helper equivalent to calling the constructor. Caching or sharing
 * of the DAOs, service and error mapper is left to the providers themselves.
 */
package app.repository;

import app.db.dao.BankCustomerDao;
import app.db.dao.BankDao;
import app.db.dao.UserDao;
import app.network.api.ChequeService;

import error.ErrorMapper;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ChequeRepositoryFactory implements Factory<ChequeRepository> {
  private final Provider<BankDao> bankRepositoryProvider;

  private final Provider<BankCustomerDao> customerRepositoryProvider;

  private final Provider<UserDao> userManagerProvider;

  private final Provider<ChequeService> chequeApiProvider;

  private final Provider<ErrorMapper> errorHandlerProvider;

  public ChequeRepositoryFactory(Provider<BankDao> bankRepositoryProvider,
      Provider<BankCustomerDao> customerRepositoryProvider, Provider<UserDao> userManagerProvider,
      Provider<ChequeService> chequeApiProvider, Provider<ErrorMapper> errorHandlerProvider) {
    this.bankRepositoryProvider = bankRepositoryProvider;
    this.customerRepositoryProvider = customerRepositoryProvider;
    this.userManagerProvider = userManagerProvider;
    this.chequeApiProvider = chequeApiProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  public static ChequeRepositoryFactory create(Provider<BankDao> bankRepositoryProvider,
      Provider<BankCustomerDao> customerRepositoryProvider,
      Provider<UserDao> userManagerProvider,
      Provider<ChequeService> chequeApiProvider,
      Provider<ErrorMapper> errorHandlerProvider) {
    return new ChequeRepositoryFactory(bankRepositoryProvider, customerRepositoryProvider, userManagerProvider, chequeApiProvider, errorHandlerProvider);
  }

  @Override
  public ChequeRepository get() {
    // Argument order matches ChequeRepository's constructor: bank DAO, customer DAO, user DAO,
    // cheque service, then error mapper.
    return new ChequeRepository(bankRepositoryProvider.get(), customerRepositoryProvider.get(), userManagerProvider.get(), chequeApiProvider.get(), errorHandlerProvider.get());
  }
}
