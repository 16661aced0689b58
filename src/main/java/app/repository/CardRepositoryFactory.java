package app.repository;

import android.content.Context;

import app.db.dao.BankCardDao;
import app.db.dao.BankCustomerDao;
import app.db.dao.BankDao;
import app.db.dao.BankOperationDao;
import app.db.dao.NonPaymentActionHistoryDao;
import app.db.dao.UserDao;
import dagger.internal.Factory;
import javax.inject.Provider;
import error.ErrorMapper;
import app.helpers.PreferenceStore;
import app.network.api.CardOtpService;
import app.network.api.CardService;
import app.network.api.ClubService;
import app.network.api.DestinationsSyncService;

/**
 * get() returns a new CardRepository each time. It is built from thirteen dependencies passed by
 * position, in this order: Context, BankCardDao, BankDao, UserDao, NonPaymentActionHistoryDao,
 * BankCustomerDao, BankOperationDao, CardService, CardOtpService, DestinationsSyncService,
 * ClubService, PreferenceStore, ErrorMapper. When changing the list, go by the provider types, not
 * the field names. The order in create and in get must match the constructor.
 */
public final class CardRepositoryFactory implements Factory<CardRepository> {
  private final Provider<Context> contextProvider;

  private final Provider<BankCardDao> configProvider;

  private final Provider<BankDao> clubAuthProvider;

  private final Provider<UserDao> userStoreProvider;

  private final Provider<NonPaymentActionHistoryDao> cacheProvider;

  private final Provider<BankCustomerDao> prefsProvider;

  private final Provider<BankOperationDao> databaseProvider;

  private final Provider<CardService> dataProvider;

  private final Provider<CardOtpService> syncProvider;

  private final Provider<DestinationsSyncService> apiProvider;

  private final Provider<ClubService> tokenProvider;

  private final Provider<PreferenceStore> mapperProvider;

  private final Provider<ErrorMapper> storageProvider;

  public CardRepositoryFactory(Provider<Context> contextProvider,
      Provider<BankCardDao> configProvider, Provider<BankDao> clubAuthProvider,
      Provider<UserDao> userStoreProvider, Provider<NonPaymentActionHistoryDao> cacheProvider,
      Provider<BankCustomerDao> prefsProvider, Provider<BankOperationDao> databaseProvider,
      Provider<CardService> dataProvider, Provider<CardOtpService> syncProvider,
      Provider<DestinationsSyncService> apiProvider, Provider<ClubService> tokenProvider,
      Provider<PreferenceStore> mapperProvider, Provider<ErrorMapper> storageProvider) {
    // Providers are only stored here; nothing is resolved until get().
    this.contextProvider = contextProvider;
    this.configProvider = configProvider;
    this.clubAuthProvider = clubAuthProvider;
    this.userStoreProvider = userStoreProvider;
    this.cacheProvider = cacheProvider;
    this.prefsProvider = prefsProvider;
    this.databaseProvider = databaseProvider;
    this.dataProvider = dataProvider;
    this.syncProvider = syncProvider;
    this.apiProvider = apiProvider;
    this.tokenProvider = tokenProvider;
    this.mapperProvider = mapperProvider;
    this.storageProvider = storageProvider;
  }

  public static CardRepositoryFactory create(Provider<Context> contextProvider,
      Provider<BankCardDao> configProvider, Provider<BankDao> clubAuthProvider,
      Provider<UserDao> userStoreProvider, Provider<NonPaymentActionHistoryDao> cacheProvider,
      Provider<BankCustomerDao> prefsProvider, Provider<BankOperationDao> databaseProvider,
      Provider<CardService> dataProvider, Provider<CardOtpService> syncProvider,
      Provider<DestinationsSyncService> apiProvider, Provider<ClubService> tokenProvider,
      Provider<PreferenceStore> mapperProvider, Provider<ErrorMapper> storageProvider) {
    return new CardRepositoryFactory(contextProvider, configProvider, clubAuthProvider, userStoreProvider, cacheProvider, prefsProvider, databaseProvider, dataProvider, syncProvider, apiProvider, tokenProvider, mapperProvider, storageProvider);
  }

  @Override
  public CardRepository get() {
    return new CardRepository(contextProvider.get(), configProvider.get(), clubAuthProvider.get(), userStoreProvider.get(), cacheProvider.get(), prefsProvider.get(), databaseProvider.get(), dataProvider.get(), syncProvider.get(), apiProvider.get(), tokenProvider.get(), mapperProvider.get(), storageProvider.get());
  }
}
