/*
 * Loads one page of RTGS statements for a deposit and date range off the main thread and reports
 * through three LiveData. loadStatements drives them: loading turns true on subscribe, then either
 * statements or error receives the result on the main thread, and loading turns false afterwards
 * in both cases.
 */
package statement;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import co.dalvevel.izmb.api.model.transfer.InterbankStatementsResponse;

import app.repository.TransferService;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Date;

/**
 * RTGS transfer history pages, loaded on the io scheduler.
 */
public class InterbankStatementViewModel extends ViewModel {

    private final TransferService repository;
    private final MutableLiveData<Boolean> loading = new MutableLiveData<>();
    private final MutableLiveData<InterbankStatementsResponse> statements = new MutableLiveData<>();
    private final MutableLiveData<Throwable> error = new MutableLiveData<>();

    public InterbankStatementViewModel(TransferService repository) {
        this.repository = repository;
    }

    public MutableLiveData<Boolean> getLoading() {
        return loading;
    }

    public MutableLiveData<InterbankStatementsResponse> getStatements() {
        return statements;
    }

    public MutableLiveData<Throwable> getError() {
        return error;
    }

    public void loadStatements(int page, int pageSize, String depositNumber, Date fromDate, Date toDate) {
        // The repository call runs inside fromCallable on the io scheduler, so it may block.
        // observeOn brings the results back to the main thread, where setValue must run.
        // doOnSubscribe runs on the calling thread, so this method must be called from the main
        // thread.
        Observable.fromCallable(() -> repository.getRtgsStatements(page, pageSize, depositNumber, fromDate, toDate)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnSubscribe(d -> loading.setValue(true)).doFinally(() -> loading.setValue(false)).subscribe(statements::setValue, error::setValue);
    }
}
