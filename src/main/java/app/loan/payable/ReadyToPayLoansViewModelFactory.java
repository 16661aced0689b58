/*
 * Creates ReadyToPayLoansViewModel instances for Dagger: each get() builds a new view model with
 * whatever repository the provider supplies at that moment, so nothing is cached here.
 */
package app.loan.payable;

import dagger.internal.Factory;
import app.repository.LoanRepository;
import javax.inject.Provider;

public final class ReadyToPayLoansViewModelFactory implements Factory<ReadyToPayLoansViewModel> {

  private final Provider<LoanRepository> repositoryProvider;

  public ReadyToPayLoansViewModelFactory(
      Provider<LoanRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ReadyToPayLoansViewModel get() {
    return new ReadyToPayLoansViewModel(
        repositoryProvider.get());
  }

  /**
   * Static entry point equivalent to calling the constructor.
   */
  public static ReadyToPayLoansViewModelFactory create(
      Provider<LoanRepository> repositoryProvider) {
    return new ReadyToPayLoansViewModelFactory(repositoryProvider);
  }
}
