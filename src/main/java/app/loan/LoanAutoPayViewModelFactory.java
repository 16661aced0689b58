/*
 * Dagger factory that builds a LoanAutoPayViewModel from a provided LoanRepository.
 */
package app.loan;

import dagger.internal.Factory;

import app.repository.LoanRepository;

import javax.inject.Provider;

public final class LoanAutoPayViewModelFactory implements Factory<LoanAutoPayViewModel> {
  private final Provider<LoanRepository> repositoryProvider;

  public LoanAutoPayViewModelFactory(Provider<LoanRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public LoanAutoPayViewModel get() {
    // Each call builds a new view model and asks the provider for the repository again, so it gets
    // whatever instance the provider's scope hands out.
    return new LoanAutoPayViewModel(repositoryProvider.get());
  }

  public static LoanAutoPayViewModelFactory create(
      Provider<LoanRepository> repositoryProvider) {
    return new LoanAutoPayViewModelFactory(repositoryProvider);
  }
}
