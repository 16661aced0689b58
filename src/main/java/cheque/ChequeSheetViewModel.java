/*
 * Runs three repository calls for one cheque book off the main thread and publishes each result
 * through its own LiveData. Listing sheets toggles refreshing, while blocking and registering
 * share loading, so a screen can show a refresh spinner and a progress indicator separately. Every
 * call follows the same chain: the callable runs on io, and the result and flag updates arrive on
 * the main thread. A failed call publishes nothing and only resets its flag. A null repository
 * result counts as a failure, because fromCallable turns it into an error.
 */
package cheque;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import co.dalvevel.izmb.api.model.cheque.ChequeSheetsResponse;
import co.dalvevel.izmb.api.model.cheque.RegisterChequeSheetResponse;
import co.dalvevel.izmb.model.BasicResponse;

import app.repository.ChequeRepository;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Date;

/**
 * Sheets of one cheque book, and blocking or registering a sheet. Listing drives refreshing,
 * the two actions drive loading; each call runs on the io scheduler.
 */
public class ChequeSheetViewModel extends ViewModel {

    private final ChequeRepository repository;
    private final MutableLiveData<Boolean> refreshing = new MutableLiveData<>();
    private final MutableLiveData<Boolean> loading = new MutableLiveData<>();
    private final MutableLiveData<ChequeSheetsResponse> cheques = new MutableLiveData<>();
    private final MutableLiveData<BasicResponse> blockResult = new MutableLiveData<>();
    private final MutableLiveData<RegisterChequeSheetResponse> registerResult = new MutableLiveData<>();

    public ChequeSheetViewModel(ChequeRepository repository) {
        this.repository = repository;
    }

    public LiveData<Boolean> refreshing() {
        return refreshing;
    }

    public LiveData<Boolean> loading() {
        return loading;
    }

    public LiveData<ChequeSheetsResponse> cheques() {
        return cheques;
    }

    public LiveData<BasicResponse> blockResult() {
        return blockResult;
    }

    public LiveData<RegisterChequeSheetResponse> registerResult() {
        return registerResult;
    }

    public void loadCheques(String depositNumber, String chequeBook, int offset, int pageSize) {
        // doOnSubscribe fires on the calling thread, so this must be called on the main thread,
        // where setValue is allowed. offset and pageSize reach the repository unchanged. The page
        // arrives through onNext before doFinally clears refreshing, so observers see the new data
        // while the spinner is still on.
        Observable.fromCallable(() -> repository.getChequeSheets(depositNumber, chequeBook, offset, pageSize)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnSubscribe(d -> refreshing.setValue(true)).doFinally(() -> refreshing.setValue(false)).subscribe(cheques::setValue, e -> { });
    }

    public void blockCheque(String depositNumber, String chequeNumber) {
        // Shares loading with registerCheque, so if both run at once, the first to finish sets it
        // false while the other is still running.
        Observable.fromCallable(() -> repository.blockCheque(depositNumber, chequeNumber)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnSubscribe(d -> loading.setValue(true)).doFinally(() -> loading.setValue(false)).subscribe(blockResult::setValue, e -> { });
    }

    public void registerCheque(String depositNumber, String chequeNumber, String receiver, String description, long amount, long issueDate) {
        // The repository takes the deposit number fourth, after the cheque number, receiver and
        // description. issueDate is wrapped with Date(long), so it must be milliseconds since the
        // epoch.
        Observable.fromCallable(() -> repository.registerChequeSheet(chequeNumber, receiver, description, depositNumber, amount, new Date(issueDate))).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnSubscribe(d -> loading.setValue(true)).doFinally(() -> loading.setValue(false)).subscribe(registerResult::setValue, e -> { });
    }
}
