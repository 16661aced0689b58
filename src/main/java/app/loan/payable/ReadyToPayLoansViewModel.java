/*
 * Loads the ready-to-pay loans off the main thread and exposes them through LiveData.
 * loadPayableLoans runs the repository call on an IO thread, switches back to the main thread, and
 * drives both the loading flag and the result from that one subscription. Subscriptions sit in a
 * composite that is cleared along with the ViewModel, so late results are dropped.
 */
package app.loan.payable;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import app.repository.LoanRepository;

import co.dalvevel.izmb.api.model.loan.ReadyToPayLoansResponse;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.CompositeDisposable;

public class ReadyToPayLoansViewModel extends ViewModel {

  private LoanRepository repository;
  private final MutableLiveData<Boolean> loading = new MutableLiveData<>();
  private MutableLiveData<ReadyToPayLoansResponse> payableLoans = new MutableLiveData<>();
  private final CompositeDisposable disposables = new CompositeDisposable();

  public ReadyToPayLoansViewModel(LoanRepository repository) {
    this.repository = repository;
  }

  private ReadyToPayLoansResponse fetchPayableLoans() {
    return repository.getReadyToPayLoans();
  }

  private void onLoadStarted(Disposable disposable) {
    loading.setValue(true);
  }

  private void onLoadFailed(Throwable e) {
    loading.setValue(false);
  }

  private void onLoadFinished() {
    loading.setValue(false);
  }

  private void onLoadSucceeded(ReadyToPayLoansResponse response) {
    payableLoans.setValue(response);
  }

  /**
   * Must be called on the main thread, because doOnSubscribe runs on the subscribing thread and
   * calls setValue there.
   */
  public void loadPayableLoans() {
    // If the repository returns null, fromCallable signals an error instead, so loading drops to
    // false and payableLoans keeps its old value; the empty error consumer stops failures from
    // surfacing as unhandled errors.
    disposables.add(Observable.fromCallable(this::fetchPayableLoans)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .doOnSubscribe(this::onLoadStarted)
        .doOnError(this::onLoadFailed)
        .doFinally(this::onLoadFinished)
        .subscribe(this::onLoadSucceeded, throwable -> { }));
  }

  @Override
  protected void onCleared() {
    disposables.clear();
    super.onCleared();
  }


  public MutableLiveData<Boolean> getLoading() {
    return loading;
  }

  public MutableLiveData<ReadyToPayLoansResponse> getPayableLoans() {
    return payableLoans;
  }
}
