package app.loan;

import Y6.c_2;

import app.repository.LoanRepository;

import u7.a_2;

/**
 * Each get() builds a new LoanAutoPayViewModel and asks the provider for the repository again;
 * instances are not shared between calls.
 */
public final class LoanAutoPayViewModelFactory implements c_2<LoanAutoPayViewModel> {
  private final a_2<LoanRepository> repositoryProvider;

  public LoanAutoPayViewModelFactory(a_2<LoanRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public LoanAutoPayViewModel get() {
    return new LoanAutoPayViewModel(repositoryProvider.get());
  }

  public static LoanAutoPayViewModelFactory create(
      a_2<LoanRepository> repositoryProvider) {
    return new LoanAutoPayViewModelFactory(repositoryProvider);
  }
}
