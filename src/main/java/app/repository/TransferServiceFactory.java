/*
 * Dagger factory that keeps one Provider for each TransferService dependency and, on every get(),
 * pulls a fresh value from all ten and passes them to the constructor in its parameter order: the
 * bank, customer, account, user, card and destination DAOs, then TransferApi, ErrorMapper,
 * PreferenceStore and ProgressState.
 */
package app.repository;

import dagger.internal.Factory;

import error.ErrorMapper;
import app.db.dao.BankAccountDao;
import app.db.dao.BankCardDao;
import app.db.dao.BankCustomerDao;
import app.db.dao.BankDao;
import app.db.dao.DestinationDao;
import app.db.dao.UserDao;

import app.helpers.PreferenceStore;

import app.network.api.TransferApi;

import state.ProgressState;
import javax.inject.Provider;

public final class TransferServiceFactory implements Factory<TransferService> {
  /**
   * Field names do not match the constructor's parameter names; for example, settingsProvider
   * supplies the PreferenceStore and errorHandlerProvider supplies the ErrorMapper.
   */
  private final Provider<BankDao> bankRepoProvider;

  private final Provider<BankCustomerDao> customerRepoProvider;

  private final Provider<BankAccountDao> accountRepoProvider;

  private final Provider<UserDao> userRepoProvider;

  private final Provider<BankCardDao> cardRepoProvider;

  private final Provider<DestinationDao> destinationRepoProvider;

  private final Provider<TransferApi> transferApiProvider;

  private final Provider<ErrorMapper> errorHandlerProvider;

  private final Provider<PreferenceStore> settingsProvider;

  private final Provider<ProgressState> loadingStateProvider;

  /**
   * Only stores the providers; nothing is resolved until get(), so a dependency that cannot be
   * built fails there and not here.
   */
  public TransferServiceFactory(Provider<BankDao> bankRepoProvider,
      Provider<BankCustomerDao> customerRepoProvider, Provider<BankAccountDao> accountRepoProvider,
      Provider<UserDao> userRepoProvider, Provider<BankCardDao> cardRepoProvider,
      Provider<DestinationDao> destinationRepoProvider, Provider<TransferApi> transferApiProvider,
      Provider<ErrorMapper> errorHandlerProvider, Provider<PreferenceStore> settingsProvider,
      Provider<ProgressState> loadingStateProvider) {
    this.bankRepoProvider = bankRepoProvider;
    this.customerRepoProvider = customerRepoProvider;
    this.accountRepoProvider = accountRepoProvider;
    this.userRepoProvider = userRepoProvider;
    this.cardRepoProvider = cardRepoProvider;
    this.destinationRepoProvider = destinationRepoProvider;
    this.transferApiProvider = transferApiProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.settingsProvider = settingsProvider;
    this.loadingStateProvider = loadingStateProvider;
  }

  @Override
  public TransferService get() {
    // Every provider is queried on each call, so whether two TransferService instances share a DAO
    // or API object depends on how those providers are scoped.
    return new TransferService(bankRepoProvider.get(), customerRepoProvider.get(), accountRepoProvider.get(), userRepoProvider.get(), cardRepoProvider.get(), destinationRepoProvider.get(), transferApiProvider.get(), errorHandlerProvider.get(), settingsProvider.get(), loadingStateProvider.get());
  }

  public static TransferServiceFactory create(Provider<BankDao> bankRepoProvider,
      Provider<BankCustomerDao> customerRepoProvider, Provider<BankAccountDao> accountRepoProvider,
      Provider<UserDao> userRepoProvider, Provider<BankCardDao> cardRepoProvider,
      Provider<DestinationDao> destinationRepoProvider, Provider<TransferApi> transferApiProvider,
      Provider<ErrorMapper> errorHandlerProvider, Provider<PreferenceStore> settingsProvider,
      Provider<ProgressState> loadingStateProvider) {
    // Static shortcut to the constructor, taking the same parameters in the same order.
    return new TransferServiceFactory(bankRepoProvider, customerRepoProvider, accountRepoProvider, userRepoProvider, cardRepoProvider, destinationRepoProvider, transferApiProvider, errorHandlerProvider, settingsProvider, loadingStateProvider);
  }
}
