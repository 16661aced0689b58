/*
 * Retrofit declarations for mobile top-up: the options come from the bank gateway by GET, and the
 * purchase posts a body to vas/{bank}.
 */
package app.network.api;

import co.dalvevel.izmb.api.model.topup.TopupOptionResponse;
import co.dalvevel.izmb.api.model.topup.TopupRequest;
import co.dalvevel.izmb.api.model.topup.TopupResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface TopupApi {

    /**
     * The parameters named totp and ipAddress are sent as the Hmac and T headers; the server sees
     * only the header names, not the Java parameter names.
     */
    @POST("vas/{bank}/purchase/topup")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Call<TopupResponse> topup(@Path("bank") String bank,
                              @Header("Hmac") String totp,
                              @Header("T") String ipAddress,
                              @Body TopupRequest request);

    @GET("auto/bank-gateway/bank/{bank}/topup-options")
    Call<TopupOptionResponse> getTopupOptions(@Path("bank") String bank);
}
