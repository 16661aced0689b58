/*
 * Fetches notifier messages one page at a time. Offset 20 and length 10 give
 * auto/notifier/messages/20/10, and types is added as a query parameter.
 */
package app.network.api;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Path;
import retrofit2.http.Query;

import co.dalvevel.izmb.api.model.chapar.NotificationMessages;

public interface NotificationApi {
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @GET("auto/notifier/messages/{offset}/{length}")
    Call<NotificationMessages> fetchNotificationMessages(@Path("offset") int offset,
                                                         @Path("length") int length,
                                                         @Query("types") String types);
}
