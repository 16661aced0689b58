package app.loan;

import Y6.c_2;

import app.repository.LoanRepository;

import u7.a_2;

/**
 * Each get() builds a new LoanDetailViewModel and asks the provider for the repository again;
 * instances are not shared between calls.
 */
public final class LoanDetailViewModelFactory implements c_2<LoanDetailViewModel> {
  private final a_2<LoanRepository> repositoryProvider;

  public LoanDetailViewModelFactory(a_2<LoanRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public LoanDetailViewModel get() {
    return new LoanDetailViewModel(repositoryProvider.get());
  }

  public static LoanDetailViewModelFactory create(a_2<LoanRepository> repositoryProvider) {
    return new LoanDetailViewModelFactory(repositoryProvider);
  }
}
