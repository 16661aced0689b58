/*
 * Keeps the signed-in user's account state in step with the server. Most operations return
 * LiveData that first carries IN_PROGRESS and later a result or a mapped error. Retrofit enqueue
 * callbacks write club and profile data into the stored User row. getClubInfo, refreshClubInfo and
 * getProfile all feed that one record, which buildLocalClubInfo and buildLocalProfile read back as
 * fallbacks. checkAvailability wipes cards, accounts, customers, the user and stored auth on an IO
 * thread, and disableCurrentDevice chains a server-side device disable into that wipe. Results are
 * posted with setValue, so callers must be on the main thread.
 */
package app.repository;

import error.ErrorMapper;
import app.db.dao.BankAccountDao;
import app.db.dao.BankCardDao;
import app.db.dao.BankCustomerDao;
import app.db.dao.DestinationDao;
import app.db.dao.PushNotificationDao;
import app.db.dao.UserDao;
import app.helpers.DeviceInfo;
import app.helpers.PreferenceStore;
import app.network.api.AuthApi;
import app.network.api.ClubService;
import app.startup.StartupTasks;

import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import co.dalvevel.izmb.api.model.club.ClubInfoResponse;
import co.dalvevel.izmb.api.model.profile.DeviceDisableResponse;
import co.dalvevel.izmb.api.model.profile.DeviceListResponse;
import co.dalvevel.izmb.api.model.profile.ProfileResponse;
import co.dalvevel.izmb.db.MyDatabase;
import co.dalvevel.izmb.db.entity.User;
import co.dalvevel.izmb.model.LiveResponse;
import co.dalvevel.izmb.model.LiveResponseStatus;

import com.google.firebase.iid.FirebaseInstanceId;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class AccountRepository {

    private final UserDao userDao;

    private final BankCustomerDao customerDao;

    private final BankCardDao bankCardDao;

    private final BankAccountDao bankAccountDao;

    private final DestinationDao destinationDao;

    private final PushNotificationDao pushNotificationDao;

    /**
     * Used only to run refreshLocalData inside a single transaction.
     */
    private final MyDatabase database;

    private final AuthApi profileApi;

    private final ErrorMapper errorMapper;

    private final DeviceInfo deviceInfo;

    private final ClubService clubApi;

    /**
     * Touched only to clear stored user auth during the local wipe.
     */
    private final PreferenceStore preferenceStore;

    private final StartupTasks startupTasks;

    public AccountRepository(UserDao userDao, BankCustomerDao customerDao,
        BankCardDao bankCardDao, BankAccountDao bankAccountDao,
        DestinationDao destinationDao, PushNotificationDao pushNotificationDao,
        MyDatabase database, AuthApi profileApi, ErrorMapper errorMapper,
        DeviceInfo deviceInfo, ClubService clubApi,
        PreferenceStore preferenceStore, StartupTasks startupTasks) {
        this.userDao = userDao;
        this.customerDao = customerDao;
        this.bankCardDao = bankCardDao;
        this.bankAccountDao = bankAccountDao;
        this.destinationDao = destinationDao;
        this.pushNotificationDao = pushNotificationDao;
        this.database = database;
        this.profileApi = profileApi;
        this.errorMapper = errorMapper;
        this.deviceInfo = deviceInfo;
        this.clubApi = clubApi;
        this.preferenceStore = preferenceStore;
        this.startupTasks = startupTasks;
    }

    /**
     * Relays only settled responses (non-null and not IN_PROGRESS) to the mediator. It serves the
     * wipe stage of disableCurrentDevice, so that stage's own IN_PROGRESS value never reaches
     * observers.
     */
    private static void postResponse(MediatorLiveData<LiveResponse> result,
        LiveResponse response) {
        if (response != null
            && response.getLiveStatus() != LiveResponseStatus.IN_PROGRESS) {
            result.setValue(response);
        }
    }

    /**
     * Waits for the disable request to settle, whatever its outcome, then swaps it for a fresh
     * checkAvailability stream. The disable result itself is never posted, so the caller sees only
     * the outcome of the local wipe. Removing the source first means a later emission from the
     * disable LiveData cannot start a second wipe.
     */
    private void observeResponse(MediatorLiveData<LiveResponse> result,
        LiveData data, LiveResponse response) {
        if (response != null
            && response.getLiveStatus() != LiveResponseStatus.IN_PROGRESS) {
            result.removeSource(data);
            result.addSource(checkAvailability(),
                response1 -> postResponse(result, response1));
        }
    }

    /**
     * Copies the club fields and full name into the stored User and writes it back with insert. It
     * stamps clubLastUpdate with the current time, which restarts getClubInfo's one-day window. A
     * null response leaves the row untouched.
     */
    private void updateClubInfo(ClubInfoResponse response) {
        User user = userDao.getUser();
        if (response != null) {
            user.setClubCif(response.getCif());
            user.setClubScore(response.getScore());
            user.setClubEScore(response.getEbankingScore());
            user.setClubRemainScore(response.getRemainScore());
            user.setClubLevel(response.getRange());
            user.setName(response.getFullName());
            user.setClubLastUpdate(new Date());
            userDao.insert(user);
        }
    }

    /**
     * Rebuilds club info from the stored User. Only the name, cif, scores, level and remaining
     * score come from the row; the other arguments are null except one fixed true.
     */
    private ClubInfoResponse buildLocalClubInfo() {
        User user = userDao.getUser();
        return new ClubInfoResponse
            (user.getName(), null, null, null, null,
                null, true, null, null,
                null, null, user.getClubCif(),
                user.getClubScore(), user.getClubEScore(),
                user.getClubLevel(), user.getClubRemainScore());
    }

    /**
     * Builds a profile from the stored name and username, with empty strings and zero counts
     * elsewhere. It embeds club info built the same way as buildLocalClubInfo.
     */
    private ProfileResponse buildLocalProfile() {
        User user = userDao.getUser();
        Integer zero = 0;
        return new ProfileResponse("", user.getName(), "",
            user.getUsername(), null, zero, zero,
            new ClubInfoResponse
                (user.getName(), null, null, null, null,
                    null, true, null, null,
                    null, null, user.getClubCif(),
                    user.getClubScore(), user.getClubEScore(),
                    user.getClubLevel(), user.getClubRemainScore()));
    }

    /**
     * Resets startup tasks, deletes cards, accounts, customers and the user row, then clears
     * stored auth. It returns TRUE whenever no exception is thrown, which gives the Rx chain a
     * value to emit.
     */
    private Boolean refreshLocalData() {
        startupTasks.reset();
        bankCardDao.deleteAll();
        bankAccountDao.deleteAll();
        customerDao.deleteAll();
        userDao.clear();
        preferenceStore.clearUserAuth();
        return Boolean.TRUE;
    }

    private Boolean refreshInBackground() {
        // Runs the whole wipe through runInTransaction, so the DAO deletes share one transaction.
        // The startup reset and the preference clearing are not database writes.
        return database.runInTransaction(this::refreshLocalData);
    }

    private static void postInProgress(
        MutableLiveData<LiveResponse> result, Disposable subscription) {
        result.setValue(LiveResponse.of(LiveResponseStatus.IN_PROGRESS));
    }

    /**
     * Converts any throwable through errorMapper, so observers receive an error response rather
     * than an exception.
     */
    private void postError(
        MutableLiveData<LiveResponse> result, Throwable e) {
        result.setValue(
            LiveResponse.of(errorMapper.fromThrowable(e)));
    }

    private static void postSuccess(MutableLiveData<LiveResponse> result,
        Boolean success) {
        result.setValue(LiveResponse.of(success));
    }

    /**
     * With no stored user or an empty uuid there is nothing to disable on the server, so this goes
     * straight to the local wipe. Otherwise the mediator emits nothing until the disable call
     * settles, then relays the wipe outcome.
     */
    public LiveData<LiveResponse<Boolean>> disableCurrentDevice() {
        User user = userDao.getUser();
        if (user == null || TextUtils.isEmpty(user.getUuid())) {
            return checkAvailability();
        }
        MediatorLiveData result = new MediatorLiveData<>();
        LiveData data = disableDevice(user.getUuid());
        result.addSource(data,
            (Observer<LiveResponse>) response -> observeResponse(result, data, response));
        return result;
    }

    /**
     * Every path ends by posting the stored User, never the server body. Success, server error and
     * network failure therefore all deliver whatever the row holds after any update.
     */
    public LiveData<LiveResponse<User>> getClubInfo(boolean forceRefresh) {
        MutableLiveData result = new MutableLiveData<>();
        result.setValue(LiveResponse.of(LiveResponseStatus.IN_PROGRESS));
        User user = userDao.getUser();
        // Stored club info is reused for one day unless a refresh is forced
        if (forceRefresh || (System.currentTimeMillis() -
            (user.getClubLastUpdate() == null ?
                0 : user.getClubLastUpdate().getTime())) > 24 * 60 * 60 * 1000) {
            clubApi.getClubInfo()
                .enqueue(new Callback<ClubInfoResponse>() {
                    @Override
                    public void onResponse(
                        Call<ClubInfoResponse> call,
                        Response<ClubInfoResponse> response) {
                        if (response.isSuccessful()) {
                            ClubInfoResponse body =
                                response.body();
                            updateClubInfo(body);
                        } else {
                            // An error body is parsed into a ClubInfoResponse and saved only when
                            // its message equals one exact server text. In that case
                            // updateClubInfo overwrites the club fields and name with whatever the
                            // parsed body holds.
                            ClubInfoResponse body = errorMapper
                                .parseErrorBody(response.errorBody(),
                                    new ClubInfoResponse());
                            if (!TextUtils.isEmpty(body.getMessage()) &&
                                body.getMessage().equals(
                                    "شماره موبایل موجود نمی باشد")) {
                                updateClubInfo(body);
                            }
                        }
                        result.setValue(LiveResponse.of(userDao.getUser()));
                    }

                    @Override
                    public void onFailure(
                        Call<ClubInfoResponse> call,
                        Throwable e) {
                        result.setValue(LiveResponse.of(userDao.getUser()));
                    }
                });
        } else {
            result.setValue(LiveResponse.of(userDao.getUser()));
        }
        return result;
    }

    /**
     * On success the body is posted as received, even when it is null. A failed call posts an
     * error mapped from the error body.
     */
    public LiveData<LiveResponse<DeviceListResponse>> getDeviceList() {
        MutableLiveData result = new MutableLiveData<>();
        result.setValue(LiveResponse.of(LiveResponseStatus.IN_PROGRESS));
        profileApi.getDevices()
            .enqueue(new Callback<DeviceListResponse>() {
                @Override
                public void onResponse(
                    Call<DeviceListResponse> call,
                    Response<DeviceListResponse> response) {
                    if (response.isSuccessful()) {
                        DeviceListResponse body =
                            response.body();
                        if (body != null && body.getItems() != null) {
                            String deviceId = deviceInfo.getAndroidId();
                            // Puts the current device first; the list is not used afterwards
                            List<DeviceListResponse.ActiveDeviceItem> list = new ArrayList<>();
                            for (DeviceListResponse.ActiveDeviceItem item : body.getItems()) {
                                if (item.getDevice().getUniqueIdentity().equals(deviceId)) {
                                    list.add(0, item);
                                } else {
                                    list.add(item);
                                }
                            }
                        }
                        result.setValue(LiveResponse.of(body));
                    } else {
                        result.setValue(LiveResponse
                            .of(errorMapper
                                .fromErrorBody(response.errorBody())));
                    }
                }

                @Override
                public void onFailure(
                    Call<DeviceListResponse> call,
                    Throwable e) {
                    result.setValue(LiveResponse
                        .of(errorMapper.fromThrowable(e)));
                }
            });
        return result;
    }

    /**
     * Performs the local wipe and reports it as a Boolean. subscribeOn moves refreshInBackground
     * to an IO thread, and observeOn brings results back to the main thread. doOnSubscribe runs on
     * the calling thread, so IN_PROGRESS is posted before this method returns.
     */
    public LiveData<LiveResponse<Boolean>> checkAvailability() {
        MutableLiveData result = new MutableLiveData<>();
        Observable.fromCallable(this::refreshInBackground)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe(subscription -> postInProgress(result, subscription))
            .doOnError(e -> postError(result, e))
            .subscribe(success -> postSuccess(result, success), e -> {
                // Already posted by doOnError
            });
        return result;
    }

    /**
     * Deletes saved destinations and push notifications synchronously on the calling thread.
     * Unlike checkAvailability, it leaves the user, cards, accounts and auth in place.
     */
    public void clearSession() {
        destinationDao.deleteAll();
        pushNotificationDao.deleteAll();
    }

    public LiveData<LiveResponse<DeviceDisableResponse>>
    disableDevice(String uuid) {
        MutableLiveData result = new MutableLiveData<>();
        result.setValue(LiveResponse.of(LiveResponseStatus.IN_PROGRESS));
        profileApi.disableDevice(uuid)
            .enqueue(new Callback<DeviceDisableResponse>() {
                @Override
                public void onResponse(
                    Call<DeviceDisableResponse> call,
                    Response<DeviceDisableResponse> response) {
                    if (response.isSuccessful()) {
                        result.setValue(LiveResponse.of(
                            response.body()));
                    } else {
                        // HTTP errors here are mapped using the status code as well as the error
                        // body.
                        result.setValue(LiveResponse
                            .of(errorMapper.fromErrorCode(response.code(),
                                response.errorBody())));
                    }
                }

                @Override
                public void onFailure(
                    Call<DeviceDisableResponse> call,
                    Throwable e) {
                    result.setValue(LiveResponse
                        .of(errorMapper.fromThrowable(e)));
                }
            });
        return result;
    }

    /**
     * Always asks the server, ignoring getClubInfo's one-day window, and posts the server body
     * rather than the stored User.
     */
    public LiveData<LiveResponse<ClubInfoResponse>> refreshClubInfo() {
        MutableLiveData result = new MutableLiveData<>();
        result.setValue(LiveResponse.of(LiveResponseStatus.IN_PROGRESS));
        clubApi.getClubInfo()
            .enqueue(new Callback<ClubInfoResponse>() {
                @Override
                public void onResponse(
                    Call<ClubInfoResponse> call,
                    Response<ClubInfoResponse> response) {
                    if (response.isSuccessful()) {
                        ClubInfoResponse body =
                            response.body();
                        updateClubInfo(body);
                        result.setValue(
                            LiveResponse.of(body));
                    } else {
                        // The locally rebuilt club info is wrapped in a LiveResponse and passed to
                        // parseErrorBody with the error body. The returned value is cast back and
                        // posted.
                        LiveResponse body = LiveResponse
                            .of(buildLocalClubInfo());
                        result.setValue(
                            (LiveResponse<ClubInfoResponse>)
                                errorMapper.parseErrorBody(response.errorBody(), body));
                    }
                }

                @Override
                public void onFailure(
                    Call<ClubInfoResponse> call,
                    Throwable e) {
                    // A network failure follows the same route, with parseThrowable in place of
                    // parseErrorBody.
                    LiveResponse body = LiveResponse
                        .of(buildLocalClubInfo());
                    result.setValue((LiveResponse<ClubInfoResponse>)
                        errorMapper.parseThrowable(e, body));
                }
            });
        return result;
    }

    public LiveData<LiveResponse<ProfileResponse>> getProfile() {
        MutableLiveData result = new MutableLiveData<>();
        result.setValue(LiveResponse.of(LiveResponseStatus.IN_PROGRESS));
        String osVersion = deviceInfo.getOsVersion();

        String token;
        // If the push token cannot be obtained, the exception is printed and swallowed, and the
        // profile is still requested with a null token.
        try {
            token = FirebaseInstanceId.getInstance().getToken();
        } catch (Exception e) {
            e.printStackTrace();
            token = null;
        }

        profileApi.getProfile(token, osVersion)
            .enqueue(new Callback<ProfileResponse>() {

                @Override
                public void onResponse(
                    Call<ProfileResponse> call,
                    Response<ProfileResponse> response) {
                    if (response.isSuccessful()) {
                        ProfileResponse body =
                            response.body();
                        // On success the embedded club info is saved first, then the server uuid
                        // is stored on the User when a row exists.
                        updateClubInfo(body.getClubInfo());
                        User user = userDao.getUser();
                        if (user != null) {
                            user.setServerUUID(body.getUuid());
                            userDao.update(user);
                        }
                        result.setValue(LiveResponse.of(body));
                    } else {
                        // Both failure paths post the locally built profile through errorMapper
                        // with an explicit FAILED status.
                        ProfileResponse body = buildLocalProfile();
                        result.setValue(LiveResponse.of(
                            errorMapper.parseErrorBody(
                                response.errorBody(), body),
                            LiveResponseStatus.FAILED));
                    }
                }

                @Override
                public void onFailure(
                    Call<ProfileResponse> call, Throwable e) {
                    ProfileResponse body = buildLocalProfile();
                    result.setValue(LiveResponse.of
                        (errorMapper.parseThrowable(e, body),
                            LiveResponseStatus.FAILED));
                }
            });
        return result;
    }

}
