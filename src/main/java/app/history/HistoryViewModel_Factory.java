/*
 * Builds a HistoryViewModel for Dagger, asking the provider for a repository each time get() is
 * called, so every call returns a new view model.
 */
package app.history;

import app.repository.TransactionRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class HistoryViewModel_Factory implements Factory<HistoryViewModel> {
  private final Provider<TransactionRepository> repositoryProvider;

  public HistoryViewModel_Factory(Provider<TransactionRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static HistoryViewModel_Factory create(
      Provider<TransactionRepository> repositoryProvider) {
    return new HistoryViewModel_Factory(repositoryProvider);
  }

  @Override
  public HistoryViewModel get() {
    return new HistoryViewModel(repositoryProvider.get());
  }
}
