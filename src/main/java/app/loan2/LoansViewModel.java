/*
 * Loads loans through the repository off the main thread and exposes the result and a loading flag
 * as LiveData. requestLoans runs the blocking repository call on the io scheduler and delivers
 * results on the main thread. It sets loading to true on subscribe and to false when the load
 * ends. Subscriptions are collected and disposed in onCleared.
 */
package app.loan2;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import app.repository.LoanRepository;

import co.dalvevel.izmb.api.model.loan.LoansResponse;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class LoansViewModel extends ViewModel {

    private final MutableLiveData<Boolean> loading = new MutableLiveData<Boolean>();
    private LoanRepository repository;
    private final CompositeDisposable disposables = new CompositeDisposable();

    private MutableLiveData<LoansResponse> loans = new MutableLiveData<LoansResponse>();

    public LoansViewModel(LoanRepository repository) {
        this.repository = repository;
    }

    private LoansResponse fetchLoans() {
        return repository.getLoans();
    }

    /**
     * Runs on the subscribing thread and uses setValue, so requestLoans must be called from the
     * main thread.
     */
    private void onLoadStarted(Disposable d) {
        loading.setValue(true);
    }

    /**
     * doFinally also sets loading to false, so the flag ends false after an error as well.
     */
    private void onLoadFailed(Throwable t) {
        loading.postValue(false);
    }

    private void onLoansLoaded(LoansResponse loansResponse) {
        loans.setValue(loansResponse);
    }

    private void onLoadCompleted() {
        loading.setValue(false);
    }

    /**
     * Each call adds a new subscription. The empty error consumer stops errors from reaching
     * RxJava's global handler, so on failure, including a null response which fromCallable treats
     * as an error, loans keeps its previous value.
     */
    public void requestLoans() {
        disposables.add(Observable.fromCallable(this::fetchLoans)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(this::onLoadStarted)
                .doOnError(this::onLoadFailed)
                .doFinally(this::onLoadCompleted)
                .subscribe(this::onLoansLoaded, t -> { }));
    }

    @Override
    protected void onCleared() {
        // Disposing pending loads stops callbacks from touching LiveData after the ViewModel is
        // cleared.
        disposables.clear();
        super.onCleared();
    }

    public MutableLiveData<Boolean> getLoading() {
        return loading;
    }

    public MutableLiveData<LoansResponse> getLoans() {
        return loans;
    }
}
