package app.repository;

import app.db.dao.DestinationDao;
import app.db.dao.UserDao;
import dagger.internal.Factory;
import javax.inject.Provider;
import error.ErrorMapper;
import app.helpers.PreferenceStore;
import app.network.api.ClubService;
import app.network.api.DestinationsSyncService;

/**
 * Creates a new DestinationRepository on each get(). The arguments follow the repository
 * constructor by type: DestinationsSyncService, ClubService, DestinationDao, UserDao,
 * PreferenceStore, ErrorMapper. settingsProvider is the one that supplies the DestinationDao.
 */
public final class DestinationRepositoryFactory implements Factory<DestinationRepository> {
  private final Provider<DestinationsSyncService> apiProvider;

  private final Provider<ClubService> authProvider;

  private final Provider<DestinationDao> settingsProvider;

  private final Provider<UserDao> userProvider;

  private final Provider<PreferenceStore> preferencesProvider;

  private final Provider<ErrorMapper> mapperProvider;

  public DestinationRepositoryFactory(
      Provider<DestinationsSyncService> apiProvider, Provider<ClubService> authProvider,
      Provider<DestinationDao> settingsProvider, Provider<UserDao> userProvider,
      Provider<PreferenceStore> preferencesProvider, Provider<ErrorMapper> mapperProvider) {
    // Providers are only stored here; nothing is resolved until get().
    this.apiProvider = apiProvider;
    this.authProvider = authProvider;
    this.settingsProvider = settingsProvider;
    this.userProvider = userProvider;
    this.preferencesProvider = preferencesProvider;
    this.mapperProvider = mapperProvider;
  }

  public static DestinationRepositoryFactory create(Provider<DestinationsSyncService> apiProvider,
      Provider<ClubService> authProvider, Provider<DestinationDao> settingsProvider,
      Provider<UserDao> userProvider, Provider<PreferenceStore> preferencesProvider,
      Provider<ErrorMapper> mapperProvider) {
    return new DestinationRepositoryFactory(apiProvider, authProvider, settingsProvider, userProvider, preferencesProvider, mapperProvider);
  }

  @Override
  public DestinationRepository get() {
    return new DestinationRepository(apiProvider.get(), authProvider.get(), settingsProvider.get(), userProvider.get(), preferencesProvider.get(), mapperProvider.get());
  }
}
