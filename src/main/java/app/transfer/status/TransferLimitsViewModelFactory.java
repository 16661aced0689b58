package app.transfer.status;

import Y6.c_2;

import app.repository.TransferService;

import u7.a_2;

/**
 * Each get() builds a new TransferLimitsViewModel and asks the provider for the repository again;
 * instances are not shared between calls.
 */
public final class TransferLimitsViewModelFactory implements c_2<TransferLimitsViewModel> {
  private final a_2<TransferService> repositoryProvider;

  public TransferLimitsViewModelFactory(a_2<TransferService> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public TransferLimitsViewModel get() {
    return new TransferLimitsViewModel(repositoryProvider.get());
  }

  public static TransferLimitsViewModelFactory create(
      a_2<TransferService> repositoryProvider) {
    return new TransferLimitsViewModelFactory(repositoryProvider);
  }
}
