package app.network.api;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;

import co.dalvevel.izmb.api.model.profile.DeviceDisableResponse;
import co.dalvevel.izmb.api.model.profile.DeviceListResponse;
import co.dalvevel.izmb.api.model.profile.ProfileResponse;
import co.dalvevel.izmb.api.model.profile.RegisterRequest;
import co.dalvevel.izmb.api.model.profile.RegisterResponse;
import co.dalvevel.izmb.api.model.profile.VerifyResponse;

/**
 * Registration and verification sit under auto/auth/noauth, beside the security conditions, since
 * they run before the device has a session. The profile calls rely on the session that
 * SessionManager adds to every request.
 */
public interface AuthApi {

    @POST("auto/auth/noauth/register")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Call<RegisterResponse> register(@Body RegisterRequest request);

    /**
     * Form fields, not JSON. Retrofit leaves out a field whose value is null, such as a missing
     * push token.
     */
    @FormUrlEncoded
    @POST("auto/auth/noauth/verify")
    Call<VerifyResponse> verify(@Field("deviceId") String deviceId,
                                @Field("pushToken") String pushToken,
                                @Field("sdkVersion") String sdkVersion,
                                @Field("username") String username,
                                @Field("code") String code,
                                @Field("contract") String contract,
                                @Field("token") String token);

    @FormUrlEncoded
    @POST("profile")
    Call<ProfileResponse> getProfile(@Field("pushToken") String pushToken,
                                     @Field("osVersion") String osVersion);

    @GET("profile/devices")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Call<DeviceListResponse> getDevices();

    @DELETE("profile/devices/{uuid}")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Call<DeviceDisableResponse> disableDevice(@Path("uuid") String uuid);
}
