/*
 * Retrofit GETs for dynamic widget layouts, either by section name or by full URL.
 */
package app.network.api;

import co.dalvevel.izmb.api.model.layout.DynamicWidgetsResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Path;
import retrofit2.http.Url;

public interface LayoutService {

    @GET("auto/lv/layout/{section}/android")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Call<DynamicWidgetsResponse> getDynamicWidgets(@Path("section") String section);

    @GET
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Call<DynamicWidgetsResponse> getDynamicWidgetsFromUrl(@Url String url);
}
