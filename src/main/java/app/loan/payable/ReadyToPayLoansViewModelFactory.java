package app.loan.payable;

import Y6.c_2;
import app.repository.LoanRepository;
import u7.a_2;

public final class ReadyToPayLoansViewModelFactory implements c_2<ReadyToPayLoansViewModel> {

  private final a_2<LoanRepository> repositoryProvider;

  public ReadyToPayLoansViewModelFactory(
      a_2<LoanRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ReadyToPayLoansViewModel get() {
    return new ReadyToPayLoansViewModel(
        repositoryProvider.get());
  }

  /**
   * Static helper equal to calling the constructor.
   */
  public static ReadyToPayLoansViewModelFactory create(
      a_2<LoanRepository> repositoryProvider) {
    return new ReadyToPayLoansViewModelFactory(repositoryProvider);
  }
}
