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
 * ProgressState, ErrorMapper, AnalyticsTracker. When adding or moving a dependency, go by the
 * provider types, not the field names.
 */
public final class DestinationsServiceFactory implements Factory<DestinationsService> {
  private final Provider<BankDao> bankDaoProvider;

  private final Provider<UserDao> databaseProvider;

  private final Provider<BankCustomerDao> cacheProvider;

  private final Provider<Clock> clockProvider;

  private final Provider<ProgressState> storageProvider;

  private final Provider<ErrorMapper> tokenProvider;

  private final Provider<AnalyticsTracker> networkProvider;

  public DestinationsServiceFactory(
      Provider<BankDao> bankDaoProvider, Provider<UserDao> databaseProvider,
      Provider<BankCustomerDao> cacheProvider, Provider<Clock> clockProvider,
      Provider<ProgressState> storageProvider, Provider<ErrorMapper> tokenProvider,
      Provider<AnalyticsTracker> networkProvider) {
    // Providers are only stored here; nothing is resolved until get().
    this.bankDaoProvider = bankDaoProvider;
    this.databaseProvider = databaseProvider;
    this.cacheProvider = cacheProvider;
    this.clockProvider = clockProvider;
    this.storageProvider = storageProvider;
    this.tokenProvider = tokenProvider;
    this.networkProvider = networkProvider;
  }

  public static DestinationsServiceFactory create(Provider<BankDao> bankDaoProvider,
      Provider<UserDao> databaseProvider, Provider<BankCustomerDao> cacheProvider,
      Provider<Clock> clockProvider, Provider<ProgressState> storageProvider,
      Provider<ErrorMapper> tokenProvider, Provider<AnalyticsTracker> networkProvider) {
    return new DestinationsServiceFactory(bankDaoProvider, databaseProvider, cacheProvider, clockProvider, storageProvider, tokenProvider, networkProvider);
  }

  @Override
  public DestinationsService get() {
    return new DestinationsService(bankDaoProvider.get(), databaseProvider.get(), cacheProvider.get(), clockProvider.get(), storageProvider.get(), tokenProvider.get(), networkProvider.get());
  }
}
