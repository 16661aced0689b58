/*
 * Fetches transfer limits for a deposit on an IO thread and keeps the result, wrapped in a
 * LiveResponse with a status, in a public LiveData. New requests are skipped while one is running,
 * and a successful result is reused when the same deposit is asked for again.
 */
package app.transfer.status;

import androidx.lifecycle.MutableLiveData;

import co.dalvevel.izmb.api.model.ticket.TransferLimitsResponse;
import co.dalvevel.izmb.model.LiveResponse;
import co.dalvevel.izmb.model.LiveResponseStatus;

import app.viewmodel.DisposableViewModel;

import io.reactivex.schedulers.Schedulers;

import app.repository.TransferService;
import io.reactivex.Observable;

public class TransferLimitsViewModel extends DisposableViewModel {

    private final TransferService repository;
    private String lastRequestedId = null;
    public final MutableLiveData<LiveResponse<TransferLimitsResponse>> transferLimits = new MutableLiveData<>();

    public TransferLimitsViewModel(TransferService repository) {
        this.repository = repository;
    }

    public void requestTransferLimits(String deposit) {

        // Any request in progress blocks this one, even when it is for a different deposit.
        if (transferLimits.getValue() != null && transferLimits.getValue().isInProgress())
            return;

        if (transferLimits.getValue() != null && transferLimits.getValue().isSucceeded()) {
            // A repeat request for the last deposit re-posts the stored success, so observers are
            // notified again without a new fetch.
            if (lastRequestedId != null && lastRequestedId.equals(deposit)) {
                transferLimits.postValue(transferLimits.getValue());
                return;
            }
        }

        lastRequestedId = deposit;
        // Because of setValue here, this method must run on the main thread; the fetch result
        // arrives later through postValue from the IO thread.
        transferLimits.setValue(LiveResponse.of(LiveResponseStatus.IN_PROGRESS));

        addDisposable(Observable.fromCallable(() -> fetchTransferLimits(deposit))
                .subscribeOn(Schedulers.io())
                .subscribe(transferLimits::postValue));
    }

    private LiveResponse<TransferLimitsResponse> fetchTransferLimits(String deposit) {
        return repository.getTransferLimits(deposit);
    }
}
