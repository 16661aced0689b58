/*
 * Holds seven providers and resolves them into a DestinationsService only inside get(), so
 * building or passing the factory never touches the DAOs, clock, progress state, error mapper or
 * tracker.
 */
package app.repository;

import app.db.dao.BankCustomerDao;
import app.db.dao.BankDao;
import app.db.dao.UserDao;
import dagger.internal.Factory;
import javax.inject.Provider;
import error.ErrorMapper;
import app.helpers.AnalyticsTracker;
import app.network.api.Clock;
import state.ProgressState;
/**
 * Creates a new DestinationsService on every get() and caches nothing. Its constructor takes seven
 * dependencies by position, in this order: BankDao, UserDao, BankCustomerDao, Clock,
 * ProgressState, ErrorMapper, AnalyticsTracker.
 */
public final class DestinationsServiceFactory implements Factory<DestinationsService> {
  /**
   * All seven fields are final and set once in the constructor; they are the factory's only state.
   */
  private final Provider<BankDao> bankDaoProvider;

  private final Provider<UserDao> userDaoProvider;

  private final Provider<BankCustomerDao> customerDaoProvider;

  private final Provider<Clock> clockProvider;

  private final Provider<ProgressState> progressStateProvider;

  private final Provider<ErrorMapper> errorMapperProvider;

  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  public DestinationsServiceFactory(
      Provider<BankDao> bankDaoProvider, Provider<UserDao> userDaoProvider,
      Provider<BankCustomerDao> customerDaoProvider, Provider<Clock> clockProvider,
      Provider<ProgressState> progressStateProvider, Provider<ErrorMapper> errorMapperProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider) {
    this.bankDaoProvider = bankDaoProvider;
    this.userDaoProvider = userDaoProvider;
    this.customerDaoProvider = customerDaoProvider;
    this.clockProvider = clockProvider;
    this.progressStateProvider = progressStateProvider;
    this.errorMapperProvider = errorMapperProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
  }

  /**
   * Static entry point for injection code; it just wraps the seven providers without calling any
   * of them.
   */
  public static DestinationsServiceFactory create(Provider<BankDao> bankDaoProvider,
      Provider<UserDao> userDaoProvider, Provider<BankCustomerDao> customerDaoProvider,
      Provider<Clock> clockProvider, Provider<ProgressState> progressStateProvider,
      Provider<ErrorMapper> errorMapperProvider, Provider<AnalyticsTracker> analyticsTrackerProvider) {
    return new DestinationsServiceFactory(bankDaoProvider, userDaoProvider, customerDaoProvider, clockProvider, progressStateProvider, errorMapperProvider, analyticsTrackerProvider);
  }

  @Override
  public DestinationsService get() {
    // The providers are queried in constructor order on each call. Whether instances are shared
    // across services depends on each provider's scoping, not on this factory.
    return new DestinationsService(bankDaoProvider.get(), userDaoProvider.get(), customerDaoProvider.get(), clockProvider.get(), progressStateProvider.get(), errorMapperProvider.get(), analyticsTrackerProvider.get());
  }
}
