package app.history;

import app.repository.TransactionRepository;

/**
 * Each get() builds a new HistoryViewModel with a repository taken from the provider at that
 * moment.
 */
public final class HistoryViewModel_Factory implements Y6.c_2<HistoryViewModel> {
  private final u7.a_2<TransactionRepository> repositoryProvider;

  public HistoryViewModel_Factory(u7.a_2<TransactionRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static HistoryViewModel_Factory create(
      u7.a_2<TransactionRepository> repositoryProvider) {
    return new HistoryViewModel_Factory(repositoryProvider);
  }

  @Override
  public HistoryViewModel get() {
    return new HistoryViewModel(repositoryProvider.get());
  }
}
