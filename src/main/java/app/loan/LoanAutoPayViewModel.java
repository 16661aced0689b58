/*
 * Sends a loan auto-payment request through the repository off the main thread, then exposes the
 * response and a loading flag as LiveData for the UI to observe.
 */
package app.loan;

import androidx.lifecycle.MutableLiveData;

import io.reactivex.android.schedulers.AndroidSchedulers;

import co.dalvevel.izmb.api.model.loan.LoanAutoPaymentResponse;

import app.repository.LoanRepository;
import androidx.lifecycle.ViewModel;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

public class LoanAutoPayViewModel extends ViewModel {

    private LoanRepository repository;

    private final MutableLiveData<Boolean> loadingState = new MutableLiveData<>();
    private MutableLiveData<LoanAutoPaymentResponse> autoPaymentResult = new MutableLiveData<>();

    public LoanAutoPayViewModel(LoanRepository repository) {
        this.repository = repository;
    }

    public void submitAutoPayment(String loanId, String sourceAccount) {
        // Must be called on the main thread, since doOnSubscribe runs on the subscribing thread
        // and calls setValue there. Loading goes true on subscribe and false when the stream ends;
        // on failure the empty error handler leaves autoPaymentResult unchanged, so observers only
        // see loading turn false.
        Observable.fromCallable(() -> repository.setLoanAutoPayment(loanId, sourceAccount))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> loadingState.setValue(Boolean.TRUE))
                .doOnError(throwable -> loadingState.setValue(Boolean.FALSE))
                .doFinally(() -> loadingState.setValue(Boolean.FALSE))
                .subscribe(autoPaymentResult::setValue, throwable -> { });
    }

    public MutableLiveData<LoanAutoPaymentResponse> getAutoPaymentResult() {
        return this.autoPaymentResult;
    }

    public MutableLiveData<Boolean> getLoadingState() {
        return loadingState;
    }
}
