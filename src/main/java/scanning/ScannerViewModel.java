package scanning;

import android.net.Uri;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.db.dao.UserDao;
import app.helpers.LiveResponses;
import app.network.api.CustomersClubService;
import app.viewmodel.DisposableViewModel;

import co.dalvevel.izmb.api.model.customersclub.CustomersClubRequest;
import co.dalvevel.izmb.api.model.customersclub.SaveQRResponse;
import co.dalvevel.izmb.db.entity.User;
import co.dalvevel.izmb.model.LiveResponse;

import error.ErrorMapper;

import scan.ScanResult;
import scan.ScanResultFilter;

/**
 * Scanner screen state: the code read by the camera (or given as the launching intent's data),
 * and the customers' club QR submission, sent under the stored user's username.
 */
public class ScannerViewModel extends DisposableViewModel implements ScanResultFilter {

    public final MutableLiveData<ScanResult> scanResult = new MutableLiveData<>();

    private final CustomersClubService customersClubService;
    private final UserDao userDao;
    private final ErrorMapper errorMapper;
    private User user;

    public ScannerViewModel(CustomersClubService customersClubService, UserDao userDao, ErrorMapper errorMapper) {
        this.customersClubService = customersClubService;
        this.userDao = userDao;
        this.errorMapper = errorMapper;
    }

    /**
     * A launching intent that already carries a code URI counts as a scan of it.
     */
    public void setIntentData(Uri data) {
        if (data != null)
            scanResult.setValue(new ScanResult(data.toString()));
    }

    /**
     * Every code read is taken, so scanning stops after the first one.
     */
    @Override
    public boolean accept(ScanResult result) {
        scanResult.setValue(result);
        return true;
    }

    /**
     * Loads the stored user whose username saveQr sends.
     */
    public LiveData<LiveResponse<User>> prepareSaveQr() {
        MutableLiveData<LiveResponse<User>> result = new MutableLiveData<>();
        loadWithProgress(result, () -> {
            user = userDao.getUser();
            return LiveResponse.of(user);
        });
        return result;
    }

    public LiveData<LiveResponse<SaveQRResponse>> saveQr(String data) {
        MutableLiveData<LiveResponse<SaveQRResponse>> result = new MutableLiveData<>();
        String username = user != null ? user.getUsername() : null;
        loadWithProgress(result, () -> LiveResponses.toLiveResponse(
                customersClubService.saveQrCodeContent(new CustomersClubRequest(data, username)), errorMapper));
        return result;
    }
}
