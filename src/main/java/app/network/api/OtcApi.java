/*
 * Retrofit calls for OTC requests. A GET returns the currency list. Cheque book and financial
 * assessment requests are listed, created and deleted under auto/bank-gateway/otc/IRZAIR. A
 * separate token call takes caller-supplied Authorization and TokenType headers.
 */
package app.network.api;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;

import co.dalvevel.izmb.api.model.club.ClubTokenResponse;
import co.dalvevel.izmb.api.model.otc.CurrenciesResponse;
import co.dalvevel.izmb.api.model.otc.FinancialAssessmentRequest;
import co.dalvevel.izmb.api.model.otc.FinancialAssessmentsResponse;
import co.dalvevel.izmb.api.model.otc.OTCBasicRequest;
import co.dalvevel.izmb.api.model.otc.RegisterChequeBookRequest;
import co.dalvevel.izmb.api.model.otc.RequestedChequesResponse;
import co.dalvevel.izmb.model.BasicResponse;

public interface OtcApi {
    @GET("auto/bank-gateway/general/IRZAIR/currency-list")
    Call<CurrenciesResponse> currencyList();

    @POST("auto/bank-gateway/otc/IRZAIR/chequebooks")
    Call<RequestedChequesResponse> requestChequeBooks(@Body OTCBasicRequest request);

    /**
     * Unlike the other paths, this one is not under auto/bank-gateway; it resolves directly
     * against the base URL.
     */
    @POST("cheque/registerChequeBook")
    Call<BasicResponse> registerChequeBook(@Body RegisterChequeBookRequest request);

    @POST("auto/bank-gateway/otc/IRZAIR/financial-assessments")
    Call<FinancialAssessmentsResponse> financialAssessments(@Body OTCBasicRequest request);

    @HTTP(method = "DELETE", path = "auto/bank-gateway/otc/IRZAIR/financial-assessments/{requestId}", hasBody = true)
    Call<BasicResponse> deleteFinancialAssessment(@Body OTCBasicRequest request,
                                                  @Path("requestId") String requestId);


    /**
     * The same body-carrying DELETE form as deleteFinancialAssessment, aimed at a cheque book
     * request id.
     */
    @HTTP(method = "DELETE", path = "auto/bank-gateway/otc/IRZAIR/chequebooks/{requestId}", hasBody = true)
    Call<BasicResponse> deleteChequeBook(@Body OTCBasicRequest request,
                                         @Path("requestId") String requestId);


    /**
     * Uses the singular financial-assessment, not the plural path used for listing and deletion.
     */
    @POST("auto/bank-gateway/otc/IRZAIR/financial-assessment")
    Call<BasicResponse> requestFinancialAssessment(@Body FinancialAssessmentRequest request);

    /**
     * The external access token the OTC requests carry; same endpoint as ClubService.getClubToken.
     */
    @GET("profile/external-access-token")
    Call<ClubTokenResponse> token(@Header("Authorization") String token,
                                  @Header("TokenType") String tokenType);
}
