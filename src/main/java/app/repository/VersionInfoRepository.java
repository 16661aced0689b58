/*
 * Decides whether to show an app update by combining the last version info cached in the local
 * System row with a fresh answer from the version API. checkVersion first answers from the cache,
 * then fetches the server info through fetchVersion and answers again. It persists the result and
 * the last notification date with saveVersionInfo. The returned MediatorLiveData can therefore
 * emit twice.
 */
package app.repository;

import error.ErrorMapper;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import app.db.dao.SystemDao;
import app.helpers.DeviceInfo;
import app.network.api.VersionApi;

import co.dalvevel.izmb.api.model.version.VersionInfoResponse;
import co.dalvevel.izmb.model.LiveResponse;
import co.dalvevel.izmb.model.LiveResponseStatus;
import co.dalvevel.izmb.model.version.VersionInfo;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.Date;

public class VersionInfoRepository {

    private final VersionApi versionApi;
    private final ErrorMapper errorHandler;
    private final DeviceInfo versionProvider;
    private final SystemDao systemDao;

    public VersionInfoRepository(VersionApi versionApi, ErrorMapper errorHandler,
                                 DeviceInfo versionProvider, SystemDao systemDao) {
        this.versionApi = versionApi;
        this.errorHandler = errorHandler;
        this.versionProvider = versionProvider;
        this.systemDao = systemDao;
    }

    /**
     * Example: current code 10, cached 12 optional, last notified outside the window. The cached
     * step saves now and emits 12. If the server then returns 13 required, 13 is newer than 12, so
     * the notify date is reset and 13 is emitted. forceUpdate emits whatever version is found,
     * required or not.
     */
    public LiveData<LiveResponse<VersionInfo>> checkVersion(boolean forceUpdate) {
        MediatorLiveData<LiveResponse<VersionInfo>> data = new MediatorLiveData<>();
        String currentVersion = versionProvider.getVersionCode();
        LiveData<co.dalvevel.izmb.db.entity.System> systemLiveData = systemDao.observeSystem();
        data.addSource(systemLiveData, system -> {
            // Removing the source right away means only the first database emission is handled, so
            // later System writes do not rerun this logic.
            data.removeSource(systemLiveData);
            if (system != null && system.getLastVersion() != null) {
                VersionInfo lastServerVersionInfo = system.getLastVersion();
                // currentVersion must be a decimal integer; a cached version that is not newer
                // clears the saved info.
                if (lastServerVersionInfo.getVersionCode() <= Integer.parseInt(currentVersion)) {
                    saveVersionInfo(null, null);
                    data.setValue(LiveResponse.of(LiveResponseStatus.SUCCEED_NO_DATA));
                } else {
                    // An optional update is shown at most once per fixed window, measured from the
                    // stored notify date.
                    if (!forceUpdate && !lastServerVersionInfo.isRequired()) {
                        if (system.getVersionLastNotifyDate() != null &&
                                (System.currentTimeMillis() - system.getVersionLastNotifyDate().getTime()) <= 25920000L) { // an optional update was already shown recently
                            data.setValue(LiveResponse.of(LiveResponseStatus.SUCCEED_NO_DATA));
                        } else {
                            saveVersionInfo(new Date(), lastServerVersionInfo);
                            data.setValue(LiveResponse.of(system.getLastVersion()));
                        }
                    } else {
                        data.setValue(LiveResponse.of(system.getLastVersion()));
                    }
                }
            }

            // get the new version info from server
            LiveData<VersionInfoResponse> remoteVersionInfoLiveData = fetchVersion(currentVersion);
            // This runs even after a cached answer was emitted, so observers can receive a second
            // value.
            data.addSource(remoteVersionInfoLiveData, result -> {
                data.removeSource(remoteVersionInfoLiveData);
                // A missing or unsuccessful server answer ends the check with no data instead of
                // an error.
                if (result == null || !result.isSuccessful()) {
                    data.setValue(LiveResponse.of(LiveResponseStatus.SUCCEED_NO_DATA));
                    return;
                }

                VersionInfo serverSideLastVersionInfo = system == null ? null : system.getLastVersion();
                // When the server version is not newer than the cached one, the existing notify
                // date is kept. Otherwise it is cleared so a newer optional version can be
                // announced again.
                if(serverSideLastVersionInfo != null && result.getData()!= null
                        && result.getData().getVersionCode() <= serverSideLastVersionInfo.getVersionCode()){
                    co.dalvevel.izmb.db.entity.System storedSystem = systemDao.getSystem();
                    saveVersionInfo(storedSystem == null ? null : storedSystem.getVersionLastNotifyDate(), result.getData());
                }else {
                    saveVersionInfo(null, result.getData());
                }
                // Without forceUpdate, only a server version that is newer than the cached one and
                // marked required is emitted.
                if (forceUpdate || (result.getData() != null
                        && (serverSideLastVersionInfo == null || result.getData().getVersionCode() > serverSideLastVersionInfo.getVersionCode())
                        && result.getData().isRequired())) {
                    data.setValue(LiveResponse.of(result.getData()));
                } else {
                    data.setValue(LiveResponse.of(LiveResponseStatus.SUCCEED_NO_DATA));
                }
            });

        });

        return data;
    }

    /**
     * Returns at once with an empty LiveData that receives exactly one value when the enqueued
     * call completes. Error responses and failures are turned into VersionInfoResponse objects by
     * errorHandler instead of being left null.
     */
    public LiveData<VersionInfoResponse> fetchVersion(String versionCode) {
        MutableLiveData<VersionInfoResponse> data = new MutableLiveData<>();
        versionApi.getVersionInfo(versionCode).enqueue(new Callback<VersionInfoResponse>() {
            @Override
            public void onResponse(Call<VersionInfoResponse> call, Response<VersionInfoResponse> response) {
                if (response.isSuccessful()) {
                    data.setValue(response.body());
                } else {
                    data.setValue(errorHandler.mapError(response.errorBody(),new VersionInfoResponse()));
                }
            }

            @Override
            public void onFailure(Call<VersionInfoResponse> call, Throwable t) {
                data.setValue(errorHandler.mapFailure(t,new VersionInfoResponse()));
            }
        });
        return data;
    }

    /**
     * Both fields are always overwritten, so passing null clears the cached version or notify
     * date. A missing System row is created first.
     */
    public void saveVersionInfo(Date date, VersionInfo info) {
        co.dalvevel.izmb.db.entity.System systemObj = systemDao.getSystem();
        if (systemObj == null) {
            systemObj = new co.dalvevel.izmb.db.entity.System();
        }
        systemObj.setLastVersion(info);
        systemObj.setVersionLastNotifyDate(date);
        systemDao.insert(systemObj);
    }
}
