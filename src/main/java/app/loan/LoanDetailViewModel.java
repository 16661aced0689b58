/*
 * Loads one loan's details through the repository on an IO thread and publishes the result and a
 * loading flag as LiveData on the main thread.
 */
package app.loan;

import androidx.lifecycle.MutableLiveData;

import io.reactivex.android.schedulers.AndroidSchedulers;

import co.dalvevel.izmb.api.model.loan.LoanDetailResponse;

import app.repository.LoanRepository;
import androidx.lifecycle.ViewModel;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

public class LoanDetailViewModel extends ViewModel {

    private LoanRepository repository;

    private final MutableLiveData<Boolean> loadingState = new MutableLiveData<>();
    private MutableLiveData<LoanDetailResponse> loanDetail = new MutableLiveData<>();

    public LoanDetailViewModel(LoanRepository repository) {
        this.repository = repository;
    }

    public void loadLoanDetail(String loanId) {
        // Call from the main thread, because the loading flag is set with setValue at
        // subscription. doFinally clears the flag on success and on error; an error is swallowed,
        // so loanDetail keeps its previous value, or null if nothing has loaded yet.
        Observable.fromCallable(() -> repository.getLoanDetail(loanId))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> loadingState.setValue(Boolean.TRUE))
                .doFinally(() -> loadingState.setValue(Boolean.FALSE))
                .subscribe(loanDetail::setValue, throwable -> { });
    }

    public MutableLiveData<Boolean> getLoadingState() {
        return loadingState;
    }

    public MutableLiveData<LoanDetailResponse> getLoanDetail() {
        return loanDetail;
    }
}
