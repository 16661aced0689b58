package app.network.api;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Headers;
import retrofit2.http.POST;

import co.dalvevel.izmb.api.model.push.JoinAppRequest;
import co.dalvevel.izmb.api.model.push.JoinAppResponse;

/**
 * The push service has its own base URL (see ApiServiceModule). A device registers in three
 * steps: it creates its push user, joins the app with its push token, then logs the user in.
 */
public interface PushApi {

    @FormUrlEncoded
    @POST("users/create")
    Call<JoinAppResponse> createUser(@Field("full_name") String fullName,
                                     @Field("username") String username,
                                     @Field("password") String password,
                                     @Field("mobile") String mobile);

    @POST("apps/join")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Call<JoinAppResponse> joinApp(@Body JoinAppRequest request);

    @FormUrlEncoded
    @POST("users/login")
    Call<JoinAppResponse> loginUser(@Field("username") String username,
                                    @Field("password") String password);
}
