/*
 * JSON POSTs under auto/bank-gateway/peyvand. They cover an inquiry, a two-step card registration
 * and unregistering cards. Registration starts with initRegisterCard at register/init and finishes
 * with registerCard. Only the init calls return their own response types; registering and
 * unregistering return a BasicResponse.
 */
package app.network.api;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

import co.dalvevel.izmb.api.model.peyvand.InitRegisterCardRequest;
import co.dalvevel.izmb.api.model.peyvand.InitRegisterCardResponse;
import co.dalvevel.izmb.api.model.peyvand.InquiryRequest;
import co.dalvevel.izmb.api.model.peyvand.InquiryResponse;
import co.dalvevel.izmb.api.model.peyvand.RegisterCardRequest;
import co.dalvevel.izmb.api.model.peyvand.UnregisterCardsRequest;
import co.dalvevel.izmb.model.BasicResponse;

public interface PeyvandApi {

    @POST("auto/bank-gateway/peyvand/inquiry/init")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Call<InquiryResponse> inquiry(@Body InquiryRequest request);

    @POST("auto/bank-gateway/peyvand/register/init")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Call<InitRegisterCardResponse> initRegisterCard(@Body InitRegisterCardRequest request);

    /**
     * The path is card/register, not a sibling of register/init, so the two registration steps
     * share no path prefix.
     */
    @POST("auto/bank-gateway/peyvand/card/register")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Call<BasicResponse> registerCard(@Body RegisterCardRequest request);

    @POST("auto/bank-gateway/peyvand/unregister")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Call<BasicResponse> unregisterCards(@Body UnregisterCardsRequest request);

}
