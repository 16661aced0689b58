/*
 * Loads one page of auto-transfer details off the main thread and publishes it through LiveData.
 * loadDetail runs the repository call on an io thread and delivers the result on the main thread.
 * It sets loading true at subscribe and false on error and again at finish, and a successful
 * response goes to detailResult. Pending loads sit in a CompositeDisposable that onCleared
 * empties.
 */
package app.autotransfer;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import co.dalvevel.izmb.api.model.transfer.AutoTransferDetailResponse;

import app.repository.TransferService;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

public class AutoTransferDetailViewModel extends ViewModel {
    private final MutableLiveData<Boolean> loading = new MutableLiveData<>();
    private MutableLiveData<AutoTransferDetailResponse> detailResult = new MutableLiveData<>();
    private TransferService repository;
    /**
     * Holds every in-flight load so that onCleared can cancel all of them in one call.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    public AutoTransferDetailViewModel(TransferService repository) {
        this.repository = repository;
    }

    private AutoTransferDetailResponse fetchDetail(String entityNumber, int limit, int page) {
        return this.repository.getAutoTransferDetail(entityNumber, limit, page);
    }

    private void onDetailStart(Disposable disposable) {
        this.loading.setValue(Boolean.TRUE);
    }

    private void onDetailError(Throwable e) {
        this.loading.setValue(Boolean.FALSE);
    }

    private void onDetailComplete() {
        this.loading.setValue(Boolean.FALSE);
    }

    private void onDetailSuccess(AutoTransferDetailResponse response) {
        this.detailResult.setValue(response);
    }

    public void loadDetail(final String entityNumber, final int limit, final int page) {
        // doOnSubscribe sits below observeOn, so onDetailStart runs on the calling thread;
        // LiveData.setValue needs the main thread, so loadDetail must be called from it. The error
        // consumer does nothing, so a failure shows only as loading turning false while
        // detailResult keeps its old value. A null repository result also ends as an error,
        // because fromCallable in RxJava 2 does not emit null.
        disposables.add(Observable.fromCallable(() -> fetchDetail(entityNumber, limit, page)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnSubscribe(disposable -> onDetailStart(disposable)).doOnError(throwable -> onDetailError(throwable)).doFinally(() -> onDetailComplete()).subscribe(response -> onDetailSuccess(response), throwable -> { }));
    }

    public MutableLiveData<AutoTransferDetailResponse> getDetailResult() {
        return this.detailResult;
    }

    @Override
    protected void onCleared() {
        // Clearing disposes any pending load, which also runs doFinally and sets loading false, so
        // no result arrives after this.
        disposables.clear();
        super.onCleared();
    }

    public MutableLiveData<Boolean> getLoading() {
        return this.loading;
    }
}
