/*
 * Builds CardRepository instances for a Dagger graph from stored Providers. No provider is called
 * until get(), and each get() asks every provider for its current instance before calling the
 * constructor. Whether two repositories share a DAO or service depends on how each provider is
 * scoped; this factory caches nothing.
 */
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
 * ClubService, PreferenceStore, ErrorMapper. The order in create and in get must match the
 * constructor.
 */
public final class CardRepositoryFactory implements Factory<CardRepository> {
  private final Provider<Context> contextProvider;

  private final Provider<BankCardDao> cardDaoProvider;

  private final Provider<BankDao> bankDaoProvider;

  private final Provider<UserDao> userDaoProvider;

  private final Provider<NonPaymentActionHistoryDao> historyDaoProvider;

  private final Provider<BankCustomerDao> customerDaoProvider;

  private final Provider<BankOperationDao> operationDaoProvider;

  private final Provider<CardService> cardApiProvider;

  private final Provider<CardOtpService> otpApiProvider;

  private final Provider<DestinationsSyncService> destinationsSyncServiceProvider;

  private final Provider<ClubService> clubServiceProvider;

  private final Provider<PreferenceStore> preferenceStoreProvider;

  private final Provider<ErrorMapper> errorParserProvider;

  /**
   * Only stores the providers; nothing is resolved at construction time.
   */
  public CardRepositoryFactory(Provider<Context> contextProvider,
      Provider<BankCardDao> cardDaoProvider, Provider<BankDao> bankDaoProvider,
      Provider<UserDao> userDaoProvider, Provider<NonPaymentActionHistoryDao> historyDaoProvider,
      Provider<BankCustomerDao> customerDaoProvider, Provider<BankOperationDao> operationDaoProvider,
      Provider<CardService> cardApiProvider, Provider<CardOtpService> otpApiProvider,
      Provider<DestinationsSyncService> destinationsSyncServiceProvider, Provider<ClubService> clubServiceProvider,
      Provider<PreferenceStore> preferenceStoreProvider, Provider<ErrorMapper> errorParserProvider) {
    this.contextProvider = contextProvider;
    this.cardDaoProvider = cardDaoProvider;
    this.bankDaoProvider = bankDaoProvider;
    this.userDaoProvider = userDaoProvider;
    this.historyDaoProvider = historyDaoProvider;
    this.customerDaoProvider = customerDaoProvider;
    this.operationDaoProvider = operationDaoProvider;
    this.cardApiProvider = cardApiProvider;
    this.otpApiProvider = otpApiProvider;
    this.destinationsSyncServiceProvider = destinationsSyncServiceProvider;
    this.clubServiceProvider = clubServiceProvider;
    this.preferenceStoreProvider = preferenceStoreProvider;
    this.errorParserProvider = errorParserProvider;
  }

  /**
   * Static entry point that builds the same factory the constructor does; separate calls give
   * independent factories.
   */
  public static CardRepositoryFactory create(Provider<Context> contextProvider,
      Provider<BankCardDao> cardDaoProvider, Provider<BankDao> bankDaoProvider,
      Provider<UserDao> userDaoProvider, Provider<NonPaymentActionHistoryDao> historyDaoProvider,
      Provider<BankCustomerDao> customerDaoProvider, Provider<BankOperationDao> operationDaoProvider,
      Provider<CardService> cardApiProvider, Provider<CardOtpService> otpApiProvider,
      Provider<DestinationsSyncService> destinationsSyncServiceProvider, Provider<ClubService> clubServiceProvider,
      Provider<PreferenceStore> preferenceStoreProvider, Provider<ErrorMapper> errorParserProvider) {
    return new CardRepositoryFactory(contextProvider, cardDaoProvider, bankDaoProvider, userDaoProvider, historyDaoProvider, customerDaoProvider, operationDaoProvider, cardApiProvider, otpApiProvider, destinationsSyncServiceProvider, clubServiceProvider, preferenceStoreProvider, errorParserProvider);
  }

  @Override
  public CardRepository get() {
    // Each call resolves all thirteen providers in constructor order and returns a new repository.
    return new CardRepository(contextProvider.get(), cardDaoProvider.get(), bankDaoProvider.get(), userDaoProvider.get(), historyDaoProvider.get(), customerDaoProvider.get(), operationDaoProvider.get(), cardApiProvider.get(), otpApiProvider.get(), destinationsSyncServiceProvider.get(), clubServiceProvider.get(), preferenceStoreProvider.get(), errorParserProvider.get());
  }
}
