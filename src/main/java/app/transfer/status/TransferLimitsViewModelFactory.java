/*
 * Dagger factory that creates a TransferLimitsViewModel with a TransferService from its provider.
 */
package app.transfer.status;

import dagger.internal.Factory;

import app.repository.TransferService;

import javax.inject.Provider;

public final class TransferLimitsViewModelFactory implements Factory<TransferLimitsViewModel> {
  private final Provider<TransferService> repositoryProvider;

  public TransferLimitsViewModelFactory(Provider<TransferService> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public TransferLimitsViewModel get() {
    // Every get() yields a new view model, so its cached result and in-progress state are not
    // shared with earlier instances.
    return new TransferLimitsViewModel(repositoryProvider.get());
  }

  public static TransferLimitsViewModelFactory create(
      Provider<TransferService> repositoryProvider) {
    return new TransferLimitsViewModelFactory(repositoryProvider);
  }
}
