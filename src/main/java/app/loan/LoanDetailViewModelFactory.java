/*
 * Dagger factory that creates a LoanDetailViewModel, taking the LoanRepository from its provider.
 */
package app.loan;

import dagger.internal.Factory;

import app.repository.LoanRepository;

import javax.inject.Provider;

public final class LoanDetailViewModelFactory implements Factory<LoanDetailViewModel> {
  private final Provider<LoanRepository> repositoryProvider;

  public LoanDetailViewModelFactory(Provider<LoanRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public LoanDetailViewModel get() {
    // No caching: every get() returns a new view model with a fresh provider lookup.
    return new LoanDetailViewModel(repositoryProvider.get());
  }

  public static LoanDetailViewModelFactory create(Provider<LoanRepository> repositoryProvider) {
    return new LoanDetailViewModelFactory(repositoryProvider);
  }
}
