/*
 * View model for the ACH transfer history screen. It pages interbank statements and suspends or
 * resumes a single transfer through TransferService, publishing results, busy flags and failures
 * as LiveData. Both calls run the blocking service call off the main thread and deliver results
 * back on the main thread.
 */
package ach;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import co.dalvevel.izmb.api.model.transfer.AchTransferChangeAction;
import co.dalvevel.izmb.api.model.transfer.AchTransferChangeStatusResponse;
import co.dalvevel.izmb.api.model.transfer.InterbankStatementsResponse;

import app.repository.TransferService;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Date;

/**
 * ACH transfer history pages, and suspending or resuming one transfer. Listing drives refreshing,
 * a status change drives loading; each call runs on the io scheduler.
 */
public class AchHistoryViewModel extends ViewModel {

    private final TransferService repository;
    /**
     * Set true while a statement page loads; loading below plays the same role for a status
     * change.
     */
    private final MutableLiveData<Boolean> refreshing = new MutableLiveData<>();
    private final MutableLiveData<Boolean> loading = new MutableLiveData<>();
    private final MutableLiveData<InterbankStatementsResponse> statements = new MutableLiveData<>();
    private final MutableLiveData<AchTransferChangeStatusResponse> changeStatusResponse = new MutableLiveData<>();
    /**
     * Shared by both calls, so an observer cannot tell from this value alone which request failed.
     */
    private final MutableLiveData<Throwable> error = new MutableLiveData<>();

    public AchHistoryViewModel(TransferService repository) {
        this.repository = repository;
    }

    public MutableLiveData<Boolean> getRefreshing() {
        return refreshing;
    }

    public MutableLiveData<Boolean> getLoading() {
        return loading;
    }

    public MutableLiveData<InterbankStatementsResponse> getStatements() {
        return statements;
    }

    public MutableLiveData<AchTransferChangeStatusResponse> getChangeStatusResponse() {
        return changeStatusResponse;
    }

    public MutableLiveData<Throwable> getError() {
        return error;
    }

    public void loadStatements(int page, int pageSize, String depositNumber, Date fromDate, Date toDate) {
        // The subscription happens on the calling thread, so doOnSubscribe's setValue requires a
        // main-thread caller. doFinally clears the flag after either success or error. An
        // exception, or a null result from fromCallable, arrives at error instead.
        Observable.fromCallable(() -> repository.getAchStatements(page, pageSize, depositNumber, fromDate, toDate)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnSubscribe(d -> refreshing.setValue(true)).doFinally(() -> refreshing.setValue(false)).subscribe(statements::setValue, error::setValue);
    }

    public void changeTransferStatus(AchTransferChangeAction action, String referenceNumber) {
        // Follows the same pattern as loadStatements, but toggles loading instead of refreshing
        // and delivers to changeStatusResponse.
        Observable.fromCallable(() -> repository.changeAchTransferStatus(action, referenceNumber)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnSubscribe(d -> loading.setValue(true)).doFinally(() -> loading.setValue(false)).subscribe(changeStatusResponse::setValue, error::setValue);
    }
}
