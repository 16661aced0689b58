/*
 * View model that passes session and device calls straight to AccountRepository without logic of
 * its own. Three methods return the repository's LiveData wrapped in LiveResponse, while
 * revokeAllSessions returns nothing to its caller.
 */
package app.sessions;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import co.dalvevel.izmb.api.model.profile.DeviceDisableResponse;
import co.dalvevel.izmb.api.model.profile.DeviceListResponse;
import co.dalvevel.izmb.model.LiveResponse;

import app.repository.AccountRepository;

public class ActiveSessionsViewModel extends ViewModel {
    private final AccountRepository repository;

    public ActiveSessionsViewModel(AccountRepository repository) {
        this.repository = repository;
    }

    public LiveData<LiveResponse<DeviceListResponse>> getDevices() {
        return repository.getDeviceList();
    }

    public void revokeAllSessions() {
        repository.clearSession();
    }

    public LiveData<LiveResponse<DeviceDisableResponse>> disableDevice(String device) {
        return repository.disableDevice(device);
    }

    public LiveData<LiveResponse<Boolean>> isDeviceEnabled() {
        return repository.disableCurrentDevice();
    }
}
