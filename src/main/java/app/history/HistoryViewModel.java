/*
 * Loads paged transaction history and non-payment actions from the repository on the IO scheduler
 * and publishes them through LiveData. One shared loading flag is set on subscribe and cleared
 * when each stream ends. A first request for page 0 of transactions posts the local rows, then
 * asks the repository to sync history. If the sync returns true, it loads the same page once more
 * so observers receive the updated rows. loadInitialData clears local data and then posts empty
 * lists to both outputs.
 */
package app.history;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import co.dalvevel.izmb.db.entity.NonPaymentActionHistory;
import co.dalvevel.izmb.db.entity.TransactionHistory;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import app.repository.TransactionRepository;
import timber.log.Timber;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

public class HistoryViewModel extends ViewModel {

    TransactionRepository repository;

    /**
     * Every LiveData update here uses postValue, so the callbacks may run on any thread, including
     * the IO thread that onHistorySynced runs on.
     */
    private MutableLiveData<Boolean> loading = new MutableLiveData<>();
    private MutableLiveData<List<TransactionHistory>> transactions = new MutableLiveData<>();
    private MutableLiveData<List<NonPaymentActionHistory>> nonPaymentActions = new MutableLiveData<>();

    public HistoryViewModel(TransactionRepository repository) {
        this.repository = repository;
    }

    public void requestNonPayments(Date startDate, Date endDate, String[] labels, int page, int size) {
        Timber.tag("HR").d("OnRequest " + startDate + "-" + endDate + "-" + page);

        // Unlike the transaction path, no sync follows, so the non-payment actions shown are only
        // what the repository holds at query time.
        Observable.fromCallable(() -> queryNonPaymentActions(startDate, endDate, labels, page, size))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(this::showLoadingOnSubscribe)
                .doFinally(this::hideLoadingOnComplete)
                .subscribe(result -> onNonPaymentActionsResult(startDate, endDate, page, result));
    }

    public void requestTransactions(Date startDate, Date endDate, String[] labels, int page, int size) {
        Timber.tag("HR").d("OnRequest " + startDate + "-" + endDate + "-" + page);
        // Passes firstTime true, which is what lets onTransactionsResult start the sync; the
        // reload after a sync passes false.
        loadTransactions(startDate, endDate, labels, page, size, true);
    }

    protected void loadTransactions(Date startDate, Date endDate, String[] labels, int page, int size, boolean firstTime) {
        Observable.fromCallable(() -> fetchTransactions(startDate, endDate, labels, page, size))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(this::showLoadingOnRequest)
                .doFinally(this::hideLoadingOnFailure)
                .subscribe(result -> onTransactionsResult(startDate, endDate, page, firstTime, labels, size, result));
    }

    protected void loadTransactionsIfNeeded(Date startDate, Date endDate, String[] labels, int page, int size) {
        // Has no observeOn, so onHistorySynced and any reload it starts are subscribed from the IO
        // thread. loadTransactions then moves its own result back to the main thread.
        Observable.fromCallable(this::syncHistory)
                .subscribeOn(Schedulers.io())
                .subscribe(result -> onHistorySynced(startDate, endDate, labels, page, size, result));
    }

    public void saveTransaction(TransactionHistory transaction) {
        repository.saveTransaction(transaction);
    }

    public void loadInitialData() {
        // clearLists runs only after clearLocalData returns, and it ignores that Boolean, so both
        // lists are emptied whatever the repository reports.
        Observable.fromCallable(this::clearLocalData)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(this::showLoadingOnClear)
                .doFinally(this::hideLoadingOnClear)
                .subscribe(this::clearLists);
    }

    public MutableLiveData<List<TransactionHistory>> getTransactions() {
        return transactions;
    }

    public MutableLiveData<Boolean> getLoading() {
        return loading;
    }

    public MutableLiveData<List<NonPaymentActionHistory>> getNonPaymentActions() {
        return nonPaymentActions;
    }

    /**
     * requestNonPayments' rows go to nonPaymentActions, which its callers read as the non-payment
     * actions (HistoryActivity's non-payments filter).
     */
    private List queryNonPaymentActions(Date startDate, Date endDate, String[] labels, int page, int size) {
        return repository.getNonPaymentActions(startDate, endDate, labels, page, size);
    }

    private void showLoadingOnSubscribe(Disposable disposable) {
        loading.postValue(true);
    }

    private void hideLoadingOnComplete() {
        loading.postValue(false);
    }

    private void clearLists(Boolean pending) {
        transactions.postValue(new ArrayList<>());
        nonPaymentActions.postValue(new ArrayList<>());
    }

    private void showLoadingOnClear(Disposable disposable) {
        loading.postValue(true);
    }

    private void hideLoadingOnClear() {
        loading.postValue(false);
    }


    /**
     * requestTransactions' rows go to transactions, which its callers read as transaction history
     * (PinHistoryFragment, HistoryActivity), after the server sync of that history.
     */
    private List fetchTransactions(Date startDate, Date endDate, String[] labels, int page, int size) {
        return repository.getTransactions(startDate, endDate, labels, page, size);
    }

    private void showLoadingOnRequest(Disposable disposable) {
        loading.postValue(true);
    }

    private void hideLoadingOnFailure() {
        loading.postValue(false);
    }

    /**
     * result is a raw List, so posting it to the typed LiveData relies on the repository returning
     * NonPaymentActionHistory rows.
     */
    private void onNonPaymentActionsResult(Date startDate, Date endDate, int page, List result) {
        Timber.tag("HR").d("OnResult: Request(" + startDate + "-" + endDate + ")-Response(" + page + "-" + result.size() + ")");
        nonPaymentActions.postValue(result);
    }

    private void onTransactionsResult(Date startDate, Date endDate, int page, boolean firstTime, String[] labels, int size, List result) {
        Timber.tag("HR").d("OnResult: Request(" + startDate + "-" + endDate + ")-Response(" + page + "-" + result.size() + ")");
        // Posted before the sync check, so observers see the local rows at once and, after a
        // successful sync, receive a second posting.
        transactions.postValue(result);

        // Only the first load of the first page checks whether a reload is due
        if (firstTime && page == 0) {
            loadTransactionsIfNeeded(startDate, endDate, labels, page, size);
        }
    }

    private void onHistorySynced(Date startDate, Date endDate, String[] labels, int page, int size, Boolean result) {
        // Only a true result triggers the reload; otherwise the rows already posted stand.
        if (result) {
            loadTransactions(startDate, endDate, labels, page, size, false);
        }
    }

    private Boolean syncHistory() {
        return repository.syncTransactionHistory();
    }

    private Boolean clearLocalData() {
        return repository.clearLocalDataInTransaction();
    }


}
