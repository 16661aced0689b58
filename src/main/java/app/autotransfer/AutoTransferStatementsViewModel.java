/*
 * Runs two independent repository operations: loading a page of auto-transfer statements and
 * cancelling one auto-transfer. Each runs on an io thread and delivers its result on the main
 * thread. Each operation has its own loading flag and result LiveData, so a cancel and a page load
 * can overlap without touching each other's state. Subscriptions are handed to addDisposable from
 * DisposableViewModel.
 */
package app.autotransfer;

import androidx.lifecycle.MutableLiveData;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.disposables.Disposable;

import co.dalvevel.izmb.api.model.transfer.AutoTransferCancelResponse;
import co.dalvevel.izmb.api.model.transfer.AutoTransferStatementsResponse;

import app.viewmodel.DisposableViewModel;

import app.repository.TransferService;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

public class AutoTransferStatementsViewModel extends DisposableViewModel {
    private final MutableLiveData<AutoTransferCancelResponse> cancelResult;
    private final MutableLiveData<Boolean> cancelLoading;
    private final TransferService repository;
    private final MutableLiveData<AutoTransferStatementsResponse> statements;
    private final MutableLiveData<Boolean> statementsLoading;

    public AutoTransferStatementsViewModel(TransferService repository) {
        this.statementsLoading = new MutableLiveData<>();
        this.cancelLoading = new MutableLiveData<>();
        this.statements = new MutableLiveData<>();
        this.cancelResult = new MutableLiveData<>();
        this.repository = repository;
    }

    /**
     * limit and offset pass through unchanged to getAutoTransferStatements.
     */
    private AutoTransferStatementsResponse fetchStatements(int limit, int offset) {
        return this.repository.getAutoTransferStatements(limit, offset);
    }

    private void onStatementsStart(Disposable disposable) {
        this.statementsLoading.setValue(Boolean.TRUE);
    }

    private void onStatementsError(Throwable e) {
        this.statementsLoading.setValue(Boolean.FALSE);
    }

    private void onStatementsComplete() {
        this.statementsLoading.setValue(Boolean.FALSE);
    }

    /**
     * transferId passes through unchanged; the repository decides what a cancel returns.
     */
    private AutoTransferCancelResponse fetchCancelResponse(String transferId) {
        return this.repository.cancelAutoTransfer(transferId);
    }

    private void onCancelStart(Disposable disposable) {
        this.cancelLoading.setValue(Boolean.TRUE);
    }

    private void onCancelError(Throwable e) {
        this.cancelLoading.setValue(Boolean.FALSE);
    }

    private void onCancelComplete() {
        this.cancelLoading.setValue(Boolean.FALSE);
    }

    public void cancelAutoTransfer(final String transferId) {
        // Start sets cancelLoading true on the calling thread, so call this from the main thread.
        // doOnError and doFinally both set it false, so observers can see FALSE twice. The empty
        // error consumer leaves cancelResult unchanged on failure, and cancelLoading falling is
        // the only sign.
        addDisposable(Observable.fromCallable(() -> fetchCancelResponse(transferId)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnSubscribe(disposable -> onCancelStart(disposable)).doOnError(throwable -> onCancelError(throwable)).doFinally(() -> onCancelComplete()).subscribe(cancelResult::setValue, throwable -> { }));
    }

    public void loadStatements(final int limit, final int offset) {
        // Same chain as cancelAutoTransfer but using statementsLoading and statements. Each
        // response replaces the previous one in statements, so keeping earlier pages is up to the
        // observer, for example through the adapter's append flag.
        addDisposable(Observable.fromCallable(() -> fetchStatements(limit, offset)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnSubscribe(disposable -> onStatementsStart(disposable)).doOnError(throwable -> onStatementsError(throwable)).doFinally(() -> onStatementsComplete()).subscribe(statements::setValue, throwable -> { }));
    }

    /**
     * Hands out the MutableLiveData itself, so observers subscribe to the same instance the chain
     * writes to.
     */
    public MutableLiveData<AutoTransferStatementsResponse> getStatements() {
        return this.statements;
    }

    public MutableLiveData<AutoTransferCancelResponse> getCancelResult() {
        return this.cancelResult;
    }

    public MutableLiveData<Boolean> getCancelLoading() {
        return this.cancelLoading;
    }

    public MutableLiveData<Boolean> getStatementsLoading() {
        return this.statementsLoading;
    }
}
