/*
 * Builds AccountRepository instances for Dagger from thirteen providers: the user, customer, card,
 * account, destination and push-notification DAOs, the database, the auth and club APIs, an error
 * mapper, device info, a preference store and startup tasks. The providers are stored once,
 * through either the constructor or the static create method. Each get() call pulls one value from
 * every provider and passes them to a new AccountRepository in a fixed positional order. Whether
 * those values are shared instances depends on the providers, not on this class.
 */
package app.repository;

import dagger.internal.Factory;

import app.db.dao.BankAccountDao;
import app.db.dao.BankCardDao;
import app.db.dao.BankCustomerDao;
import app.db.dao.DestinationDao;
import app.db.dao.PushNotificationDao;
import app.db.dao.UserDao;
import app.helpers.DeviceInfo;
import app.helpers.PreferenceStore;
import app.network.api.AuthApi;
import app.network.api.ClubService;
import app.startup.StartupTasks;

import error.ErrorMapper;
import co.dalvevel.izmb.db.MyDatabase;

import javax.inject.Provider;

public final class AccountRepositoryFactory implements Factory<AccountRepository> {
  private final Provider<UserDao> userDaoProvider;

  private final Provider<BankCustomerDao> customerDaoProvider;

  /**
   * Supplies the BankCardDao. As with the other fields, its type and its slot in the constructor
   * call decide which AccountRepository argument it fills, not its name.
   */
  private final Provider<BankCardDao> settingsDaoProvider;

  private final Provider<BankAccountDao> deviceDaoProvider;

  private final Provider<DestinationDao> localStoreProvider;

  private final Provider<PushNotificationDao> tokenStoreProvider;

  private final Provider<MyDatabase> databaseProvider;

  private final Provider<AuthApi> profileApiProvider;

  private final Provider<ErrorMapper> errorMapperProvider;

  private final Provider<DeviceInfo> preferencesProvider;

  private final Provider<ClubService> clubApiProvider;

  private final Provider<PreferenceStore> sessionManagerProvider;

  private final Provider<StartupTasks> startupTasksProvider;

  /**
   * Only stores the providers and fetches nothing, so a dependency that cannot be built fails
   * later, at the first get() call.
   */
  public AccountRepositoryFactory(Provider<UserDao> userDaoProvider,
      Provider<BankCustomerDao> customerDaoProvider,
      Provider<BankCardDao> settingsDaoProvider,
      Provider<BankAccountDao> deviceDaoProvider,
      Provider<DestinationDao> localStoreProvider,
      Provider<PushNotificationDao> tokenStoreProvider,
      Provider<MyDatabase> databaseProvider, Provider<AuthApi> profileApiProvider,
      Provider<ErrorMapper> errorMapperProvider, Provider<DeviceInfo> preferencesProvider,
      Provider<ClubService> clubApiProvider, Provider<PreferenceStore> sessionManagerProvider,
      Provider<StartupTasks> startupTasksProvider) {
    this.userDaoProvider = userDaoProvider;
    this.customerDaoProvider = customerDaoProvider;
    this.settingsDaoProvider = settingsDaoProvider;
    this.deviceDaoProvider = deviceDaoProvider;
    this.localStoreProvider = localStoreProvider;
    this.tokenStoreProvider = tokenStoreProvider;
    this.databaseProvider = databaseProvider;
    this.profileApiProvider = profileApiProvider;
    this.errorMapperProvider = errorMapperProvider;
    this.preferencesProvider = preferencesProvider;
    this.clubApiProvider = clubApiProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.startupTasksProvider = startupTasksProvider;
  }

  /**
   * Same as the constructor; each call returns a new factory holding the given providers.
   */
  public static AccountRepositoryFactory create(Provider<UserDao> userDaoProvider,
      Provider<BankCustomerDao> customerDaoProvider,
      Provider<BankCardDao> settingsDaoProvider,
      Provider<BankAccountDao> deviceDaoProvider,
      Provider<DestinationDao> localStoreProvider,
      Provider<PushNotificationDao> tokenStoreProvider,
      Provider<MyDatabase> databaseProvider, Provider<AuthApi> profileApiProvider,
      Provider<ErrorMapper> errorMapperProvider, Provider<DeviceInfo> preferencesProvider,
      Provider<ClubService> clubApiProvider, Provider<PreferenceStore> sessionManagerProvider,
      Provider<StartupTasks> startupTasksProvider) {
    return new AccountRepositoryFactory(userDaoProvider, customerDaoProvider, settingsDaoProvider, deviceDaoProvider, localStoreProvider, tokenStoreProvider, databaseProvider, profileApiProvider, errorMapperProvider, preferencesProvider, clubApiProvider, sessionManagerProvider, startupTasksProvider);
  }

  @Override
  public AccountRepository get() {
    // Each call invokes all thirteen providers in field order and constructs a new
    // AccountRepository. The factory keeps no cached instance, so any sharing comes from the
    // providers themselves.
    return new AccountRepository(userDaoProvider.get(), customerDaoProvider.get(), settingsDaoProvider.get(), deviceDaoProvider.get(), localStoreProvider.get(), tokenStoreProvider.get(), databaseProvider.get(), profileApiProvider.get(), errorMapperProvider.get(), preferencesProvider.get(), clubApiProvider.get(), sessionManagerProvider.get(), startupTasksProvider.get());
  }
}
