/*
 * Wraps three repository calls in the same Rx chain: the callable runs on io, and the result and
 * flag updates arrive on the main thread. All three share one loading flag but write separate
 * result LiveData, so a registration result never overwrites the book list. An error, or a null
 * from the repository, leaves the relevant result untouched and just clears loading.
 */
package cheques;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import co.dalvevel.izmb.api.model.cheque.AvailableChequeSheetResponse;
import co.dalvevel.izmb.api.model.cheque.ChequeBooksResponse;
import co.dalvevel.izmb.api.model.cheque.RegisterChequeBookResponse;

import app.repository.ChequeRepository;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Cheque books of a deposit, the sheet counts a new book may have, and the request for one. Each
 * call runs on the io scheduler and posts its response on the main thread.
 */
public class ChequeViewModel extends ViewModel {

    private final ChequeRepository repository;
    private final MutableLiveData<Boolean> loading = new MutableLiveData<>();
    private final MutableLiveData<ChequeBooksResponse> chequeBooks = new MutableLiveData<>();
    private final MutableLiveData<AvailableChequeSheetResponse> availableSheets = new MutableLiveData<>();
    private final MutableLiveData<RegisterChequeBookResponse> registerResult = new MutableLiveData<>();

    public ChequeViewModel(ChequeRepository repository) {
        this.repository = repository;
    }

    public MutableLiveData<Boolean> getLoading() {
        return loading;
    }

    public MutableLiveData<ChequeBooksResponse> getChequeBooks() {
        return chequeBooks;
    }

    public MutableLiveData<AvailableChequeSheetResponse> getAvailableSheets() {
        return availableSheets;
    }

    public MutableLiveData<RegisterChequeBookResponse> getRegisterResult() {
        return registerResult;
    }

    public void fetchChequeBooks(String depositNumber, int offset, int pageSize) {
        // Call on the main thread, since doOnSubscribe sets loading there. offset and pageSize go
        // to the repository unchanged, and each page replaces the last one in chequeBooks.
        Observable.fromCallable(() -> repository.getChequeBooks(depositNumber, offset, pageSize)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnSubscribe(d -> loading.setValue(true)).doFinally(() -> loading.setValue(false)).subscribe(chequeBooks::setValue, e -> { });
    }

    public void fetchAvailableSheets(String depositNumber) {
        // Shares loading with the other two calls, so whichever of them finishes first clears it.
        Observable.fromCallable(() -> repository.getAvailableChequeSheets(depositNumber)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnSubscribe(d -> loading.setValue(true)).doFinally(() -> loading.setValue(false)).subscribe(availableSheets::setValue, e -> { });
    }

    public void registerChequeBook(String depositNumber, int sheets) {
        // sheets goes to the repository as given; nothing here checks it against the counts held
        // in availableSheets. A failure leaves registerResult holding the previous result.
        Observable.fromCallable(() -> repository.registerChequeBook(depositNumber, sheets)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnSubscribe(d -> loading.setValue(true)).doFinally(() -> loading.setValue(false)).subscribe(registerResult::setValue, e -> { });
    }
}
