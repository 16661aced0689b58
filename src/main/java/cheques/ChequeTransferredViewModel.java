/*
 * Fetches one page of a deposit's transferred cheques on the io scheduler and publishes it,
 * together with a loading flag, on the main thread. Both getters hand out the mutable LiveData
 * instances themselves.
 */
package cheques;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import co.dalvevel.izmb.api.model.cheque.TransferredChequesResponse;

import app.repository.ChequeRepository;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * View model of the transferred-cheques tab: loads one page, from an offset, of a deposit's
 * transferred cheques on the io scheduler.
 */
public class ChequeTransferredViewModel extends ViewModel {

    private final ChequeRepository repository;
    private final MutableLiveData<Boolean> loading = new MutableLiveData<>();
    private final MutableLiveData<TransferredChequesResponse> transferredCheques = new MutableLiveData<>();

    public ChequeTransferredViewModel(ChequeRepository repository) {
        this.repository = repository;
    }

    public MutableLiveData<Boolean> getLoading() {
        return loading;
    }

    public MutableLiveData<TransferredChequesResponse> getTransferredCheques() {
        return transferredCheques;
    }

    public void loadTransferredCheques(String depositNumber, int offset, int pageSize) {
        // Call from the main thread, because doOnSubscribe sets loading on the caller's thread.
        // Each page replaces the previous value, so joining pages is left to the observer, such as
        // ChequeAdapter with append true. On an error, or a null from the repository, the last
        // page stays and only loading goes false.
        Observable.fromCallable(() -> repository.getTransferredCheques(depositNumber, offset, pageSize)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnSubscribe(d -> loading.setValue(true)).doFinally(() -> loading.setValue(false)).subscribe(transferredCheques::setValue, e -> { });
    }
}
