package app.network.api;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Path;

import app.model.NotificationDetail;

public interface ChaparApi {

    /**
     * One message of the notifier by its id; NotificationApi lists them.
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @GET("auto/notifier/message/{id}")
    Call<NotificationDetail> notificationDetail(@Path("id") String id);
}
