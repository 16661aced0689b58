/*
 * Retrofit declarations for charge PINs: list the options a bank offers, and buy a PIN of a given
 * amount using per-request Hmac and T header values.
 */
package app.network.api;

import co.dalvevel.izmb.api.model.pin.PinOptionsResponse;
import co.dalvevel.izmb.api.model.pin.PinPurchaseRequest;
import co.dalvevel.izmb.api.model.pin.PinPurchaseResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface PinService {

    /**
     * amount is a String path value, so "10000" is placed as vas/{bank}/purchase/pin/10000 after
     * URL encoding.
     */
    @POST("vas/{bank}/purchase/pin/{amount}")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Call<PinPurchaseResponse> purchasePin(@Path("bank") String bank,
                                          @Path("amount") String amount,
                                          @Header("Hmac") String totp,
                                          @Header("T") String ipAddress,
                                          @Body PinPurchaseRequest request);

    @GET("auto/bank-gateway/bank/{bank}/charge-pin-options")
    Call<PinOptionsResponse> getPinOptions(@Path("bank") String bank);
}
