/*
 * Retrofit declarations for charity donations: a GET listing the charities for a bank and a POST
 * that makes a donation. The listing carries only the bank in its path. The donation puts both the
 * bank and the amount in the path and adds per-request header values.
 */
package app.network.api;

import co.dalvevel.izmb.api.model.charity.CharitiesResponse;
import co.dalvevel.izmb.api.model.charity.DonateRequest;
import co.dalvevel.izmb.api.model.charity.DonateResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface CharityService {

    @GET("bank/{bank}/charities")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Call<CharitiesResponse> getCharities(@Path("bank") String bank);

    /**
     * amount is a String placed in the path after URL encoding, so "50000" gives
     * vas/{bank}/donate/50000. totp travels in the Hmac header and ipAddress in the T header.
     */
    @POST("vas/{bank}/donate/{amount}")
    Call<DonateResponse> donate(@Path("bank") String bank,
                                @Path("amount") String amount,
                                @Header("Hmac") String totp,
                                @Header("T") String ipAddress,
                                @Body DonateRequest request);
}
