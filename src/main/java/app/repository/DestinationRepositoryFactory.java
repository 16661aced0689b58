/*
 * Holds six providers and turns them into a DestinationRepository only when get() is called, so no
 * dependency is resolved while the factory itself is built or passed around.
 */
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
 * PreferenceStore, ErrorMapper.
 */
public final class DestinationRepositoryFactory implements Factory<DestinationRepository> {
  /**
   * The provider fields are final and are the factory's only state, so one instance can serve any
   * number of get() calls.
   */
  private final Provider<DestinationsSyncService> destinationsApiProvider;

  private final Provider<ClubService> clubAuthApiProvider;

  private final Provider<DestinationDao> destinationDaoProvider;

  private final Provider<UserDao> userDaoProvider;

  private final Provider<PreferenceStore> preferencesProvider;

  private final Provider<ErrorMapper> errorMapperProvider;

  public DestinationRepositoryFactory(
      Provider<DestinationsSyncService> destinationsApiProvider, Provider<ClubService> clubAuthApiProvider,
      Provider<DestinationDao> destinationDaoProvider, Provider<UserDao> userDaoProvider,
      Provider<PreferenceStore> preferencesProvider, Provider<ErrorMapper> errorMapperProvider) {
    this.destinationsApiProvider = destinationsApiProvider;
    this.clubAuthApiProvider = clubAuthApiProvider;
    this.destinationDaoProvider = destinationDaoProvider;
    this.userDaoProvider = userDaoProvider;
    this.preferencesProvider = preferencesProvider;
    this.errorMapperProvider = errorMapperProvider;
  }

  /**
   * Static entry point for injection code; it only wraps the providers and calls none of them.
   */
  public static DestinationRepositoryFactory create(Provider<DestinationsSyncService> destinationsApiProvider,
      Provider<ClubService> clubAuthApiProvider, Provider<DestinationDao> destinationDaoProvider,
      Provider<UserDao> userDaoProvider, Provider<PreferenceStore> preferencesProvider,
      Provider<ErrorMapper> errorMapperProvider) {
    return new DestinationRepositoryFactory(destinationsApiProvider, clubAuthApiProvider, destinationDaoProvider, userDaoProvider, preferencesProvider, errorMapperProvider);
  }

  @Override
  public DestinationRepository get() {
    // Each provider's get() runs on every call, so whether repositories share a dependency depends
    // on that provider's own scoping.
    return new DestinationRepository(destinationsApiProvider.get(), clubAuthApiProvider.get(), destinationDaoProvider.get(), userDaoProvider.get(), preferencesProvider.get(), errorMapperProvider.get());
  }
}
