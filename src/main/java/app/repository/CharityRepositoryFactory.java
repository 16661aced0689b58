/*
 * Supplies CharityRepository instances for dependency injection. It holds a provider for each of
 * the seven repository dependencies, and on every get() it takes one value from each and
 * constructs a new repository, so nothing is cached here. The static create method only forwards
 * to the constructor. The providers passed in decide which objects end up shared, such as the
 * ProgressState that the donation paths mark as changed.
 */
package app.repository;

import app.db.dao.BankCustomerDao;
import app.db.dao.BankDao;
import app.db.dao.UserDao;
import app.network.api.CharityService;

import error.ErrorMapper;

import app.helpers.AnalyticsTracker;

import state.ProgressState;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class CharityRepositoryFactory implements Factory<CharityRepository> {
  private final Provider<UserDao> userManagerProvider;

  private final Provider<BankDao> bankRepositoryProvider;

  private final Provider<BankCustomerDao> customerRepositoryProvider;

  private final Provider<CharityService> charityApiProvider;

  private final Provider<ErrorMapper> errorHandlerProvider;

  private final Provider<ProgressState> loadingStateProvider;

  private final Provider<AnalyticsTracker> analyticsProvider;

  public CharityRepositoryFactory(Provider<UserDao> userManagerProvider,
      Provider<BankDao> bankRepositoryProvider, Provider<BankCustomerDao> customerRepositoryProvider,
      Provider<CharityService> charityApiProvider, Provider<ErrorMapper> errorHandlerProvider,
      Provider<ProgressState> loadingStateProvider, Provider<AnalyticsTracker> analyticsProvider) {
    this.userManagerProvider = userManagerProvider;
    this.bankRepositoryProvider = bankRepositoryProvider;
    this.customerRepositoryProvider = customerRepositoryProvider;
    this.charityApiProvider = charityApiProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.loadingStateProvider = loadingStateProvider;
    this.analyticsProvider = analyticsProvider;
  }

  public static CharityRepositoryFactory create(Provider<UserDao> userManagerProvider,
      Provider<BankDao> bankRepositoryProvider,
      Provider<BankCustomerDao> customerRepositoryProvider,
      Provider<CharityService> charityApiProvider,
      Provider<ErrorMapper> errorHandlerProvider,
      Provider<ProgressState> loadingStateProvider,
      Provider<AnalyticsTracker> analyticsProvider) {
    return new CharityRepositoryFactory(userManagerProvider, bankRepositoryProvider, customerRepositoryProvider, charityApiProvider, errorHandlerProvider, loadingStateProvider, analyticsProvider);
  }

  @Override
  public CharityRepository get() {
    // The order must follow CharityRepository's constructor: user DAO, bank DAO, customer DAO,
    // charity service, error mapper, progress state, then analytics.
    return new CharityRepository(userManagerProvider.get(), bankRepositoryProvider.get(), customerRepositoryProvider.get(), charityApiProvider.get(), errorHandlerProvider.get(), loadingStateProvider.get(), analyticsProvider.get());
  }
}
