package state;

import androidx.lifecycle.MutableLiveData;

/**
 * Shared flag that the repositories raise when an operation that changes the customer's money or
 * data (payment, transfer, charge, booklet, ...) ends; observers can refresh on it. Posted, so it
 * may be set from any thread.
 */
public class ProgressState extends MutableLiveData<Boolean> {

    public void setSuccess(boolean value) {
        postValue(value);
    }

    public void setFinished(boolean value) {
        postValue(value);
    }

    public void setChanged(boolean value) {
        postValue(value);
    }

    public void setBusy(boolean value) {
        postValue(value);
    }

    public void setNotified(boolean value) {
        postValue(value);
    }

    public void setLoading(boolean value) {
        postValue(value);
    }

    public void reset() {
        postValue(false);
    }
}
