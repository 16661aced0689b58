package app.loan.payable;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.q_2;

import app.repository.LoanRepository;

import co.dalvevel.izmb.api.model.loan.ReadyToPayLoansResponse;

public class ReadyToPayLoansViewModel extends ViewModel {

  private LoanRepository repository;
  private final q_2<Boolean> loading = new q_2<>();
  private q_2<ReadyToPayLoansResponse> payableLoans = new q_2<>();

  /**
   * The repository is kept for every later load; it is not replaced.
   */
  public ReadyToPayLoansViewModel(LoanRepository repository) {
    this.repository = repository;
  }

  private ReadyToPayLoansResponse fetchPayableLoans() {
    return repository.getReadyToPayLoans();
  }

  /**
   * The disposable is ignored; only the loading flag changes.
   */
  private void onLoadStarted(c7.b_2 disposable) {
    loading.o(true);
  }

  /**
   * Loading goes false on failure as well as on finish, so the flag never stays stuck true.
   */
  private void onLoadFailed(Throwable e) {
    loading.o(false);
  }

  private void onLoadFinished() {
    loading.o(false);
  }

  private void onLoadSucceeded(ReadyToPayLoansResponse response) {
    payableLoans.o(response);
  }

  /**
   * A new chain starts on each call; earlier calls are not cancelled here.
   */
  public void loadPayableLoans() {
    Z6.b_2.f(this::fetchPayableLoans)
        .k(m7.a_2.a())
        .g(b7.a_2.a())
        .e(this::onLoadStarted)
        .d(this::onLoadFailed)
        .b(this::onLoadFinished)
        .h(this::onLoadSucceeded);
  }


  public q_2<Boolean> getLoading() {
    return loading;
  }

  public q_2<ReadyToPayLoansResponse> getPayableLoans() {
    return payableLoans;
  }
}
