/*
 * Registers and verifies the device's user against the auth API and keeps the local user row in
 * step with the answers. register, or its callback form, sends the username with the device id,
 * model, platform and version code; on success it replaces any stored user with one holding the
 * returned mobile number and uuid. verify then sends the entered code with the Firebase token, and
 * saveVerifiedUser writes the server token, contract and clock offset into that same row. verify
 * therefore relies on a user row already being stored.
 */
package app.repository;

import app.network.api.AuthApi;
import app.network.api.ErrorCallback;
import app.network.api.SuccessCallback;

import app.db.dao.UserDao;

import error.ErrorMapper;

import app.helpers.DeviceInfo;
import app.helpers.LiveResponses;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import android.os.Build;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import co.dalvevel.izmb.api.model.profile.RegisterRequest;
import co.dalvevel.izmb.api.model.profile.RegisterResponse;
import co.dalvevel.izmb.api.model.profile.VerifyResponse;
import co.dalvevel.izmb.db.entity.User;
import co.dalvevel.izmb.model.LiveResponse;

import com.google.firebase.iid.FirebaseInstanceId;

public class AuthRepository {

    private final UserDao userDao;
    private final DeviceInfo deviceInfo;
    private final AuthApi authApi;
    private final ErrorMapper errorMapper;

    public AuthRepository(UserDao userDao,
                          DeviceInfo deviceInfo,
                          AuthApi authApi,
                          ErrorMapper errorMapper) {
        this.userDao = userDao;
        this.deviceInfo = deviceInfo;
        this.authApi = authApi;
        this.errorMapper = errorMapper;
    }

    /**
     * Returns at once with an empty LiveData; the request callback later posts exactly one value
     * to it, either the response body or a mapped error.
     */
    public LiveData<LiveResponse<RegisterResponse>> register(String username) {
        final MutableLiveData<LiveResponse<RegisterResponse>> data = new MutableLiveData<>();
        final String androidDeviceId = deviceInfo.getAndroidId();
        final String buildVersion = deviceInfo.getVersionCode();
        String model = Build.MODEL + " " + Build.MANUFACTURER;

        final String platform = "Android";

        RegisterRequest auth = new RegisterRequest(username, androidDeviceId, platform, model, buildVersion);
        authApi.register(auth).enqueue(new Callback<RegisterResponse>() {
            @Override
            public void onResponse(Call<RegisterResponse> call, Response<RegisterResponse> response) {
                // Success needs both an HTTP 2xx and a status field of 200 in the body. A 2xx with
                // any other status falls to the next branch, which maps the body's status, error
                // and message.
                if (response.isSuccessful() && response.body().getStatus() == 200) {
                    RegisterResponse body = response.body();
                    // Deletes the existing user first so that only the newly registered one
                    // remains. The new row keeps the Android id captured before the request and
                    // passes null for every field this response does not supply.
                    if (userDao.count() > 0) {
                        userDao.delete(userDao.getUser());
                    }
                    userDao.insert(
                            new User(
                                    null, body.getMobileNumber(), null,
                                    androidDeviceId, null,
                                    body.getUuid(),
                                    null, null));
                    data.postValue(LiveResponse.of(body));
                } else if (response.isSuccessful()) {
                    data.postValue(LiveResponse.of(errorMapper.map(response.body().getStatus(),
                            response.body().getError(), response.body().getMessage())));
                } else {
                    // Non-2xx answers are mapped from the raw error body, while transport failures
                    // reach onFailure and are mapped from the throwable.
                    data.postValue(LiveResponse.of(errorMapper.mapResponse(response.errorBody())));
                }
            }

            @Override
            public void onFailure(Call<RegisterResponse> call, Throwable e) {
                data.postValue(LiveResponse.of(errorMapper.mapThrowable(e)));
            }
        });
        return data;
    }

    /**
     * Uses the same request, user replacement and error mapping as register, but sends the outcome
     * to success or error instead of a LiveData, so the caller gets nothing back to observe.
     */
    @Deprecated
    public void registerWithCallbacks(String username, SuccessCallback<RegisterResponse> success, ErrorCallback error) {
        final String androidDeviceId = deviceInfo.getAndroidId();
        final String buildVersion = deviceInfo.getVersionCode();
        String model = Build.MODEL + " " + Build.MANUFACTURER;

        final String platform = "Android";

        RegisterRequest auth = new RegisterRequest(username, androidDeviceId, platform, model, buildVersion);
        authApi.register(auth).enqueue(new Callback<RegisterResponse>() {
            @Override
            public void onResponse(Call<RegisterResponse> call, Response<RegisterResponse> response) {
                if (response.isSuccessful() && response.body().getStatus() == 200) {
                    RegisterResponse body = response.body();
                    if (userDao.count() > 0) {
                        userDao.delete(userDao.getUser());
                    }
                    userDao.insert(
                            new User(
                                    null, body.getMobileNumber(), null,
                                    androidDeviceId, null,
                                    body.getUuid(),
                                    null, null));
                    success.onSuccess(body);
                } else if (response.isSuccessful()) {
                    error.onError(errorMapper.map(response.body().getStatus(),
                            response.body().getError(), response.body().getMessage()));
                } else {
                    error.onError(errorMapper.mapResponse(response.errorBody()));
                }
            }

            @Override
            public void onFailure(Call<RegisterResponse> call, Throwable e) {
                error.onError(errorMapper.mapThrowable(e));
            }
        });
    }

    public LiveData<LiveResponse<VerifyResponse>> verify(String username, String verifyCode, String contract, String serverToken) {
        final String androidDeviceId = deviceInfo.getAndroidId();
        String firebaseToken;
        final String SDKVersion = deviceInfo.getOsVersion();
        // If reading the Firebase token fails, the error is logged and the request still goes out
        // with a null token.
        try {
            firebaseToken = FirebaseInstanceId.getInstance().getToken();
        } catch (Exception e) {
            e.printStackTrace();
            firebaseToken = null;
        }

        // The call and the error mapper go to LiveResponses.mapToLiveData, with saveVerifiedUser
        // passed as the mapping function for the response body.
        return LiveResponses.mapToLiveData(
                authApi.verify(androidDeviceId, firebaseToken, SDKVersion, username, verifyCode, contract, serverToken),
                errorMapper,
                this::saveVerifiedUser
        );
    }

    /**
     * Updates the stored user rather than inserting one, so a user row must already exist;
     * register stores it. differTime is the local time minus the server's now: a local reading of
     * 1,000,500 against a server value of 1,000,000 stores 500.
     */
    private VerifyResponse saveVerifiedUser(VerifyResponse body) {
        User user = userDao.getUser();
        user.setServerToken(body.getToken());
        user.setContract(body.getContract());
        user.setDifferTime(System.currentTimeMillis() - body.getNow());
        userDao.update(user);
        return body;
    }
}
