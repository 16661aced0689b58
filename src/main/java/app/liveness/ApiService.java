/*
 * Declares the Retrofit endpoints of the verification backend, turned into a working object by
 * Retrofit.create on a client such as the one ApiClientFactory builds. Almost every path carries
 * the request id in its {request-id} segment. Each method returns a retrofit2.Call, so nothing is
 * sent until the caller executes or enqueues it. Call<Void> endpoints read no response body.
 */
package app.liveness;

import co.dalvevel.sdk.shenas.internal.data.network.model.inquiry.NationalCardInquiryMatchingResponse;
import co.dalvevel.sdk.shenas.internal.data.network.model.inquiry.NationalCardInquiryRequest;
import co.dalvevel.sdk.shenas.internal.data.network.model.inquiry.NationalCardLivenessMatchingResponse;
import co.dalvevel.sdk.shenas.internal.data.network.model.inquiry.NationalCardVideoMatchingResponse;
import co.dalvevel.sdk.shenas.internal.data.network.model.liveness.StartLivenessResponse;
import co.dalvevel.sdk.shenas.internal.data.network.model.metadata.MetadataResponse;
import co.dalvevel.sdk.shenas.internal.data.network.model.ocr.FrontNationalCardOcrResponse;
import co.dalvevel.sdk.shenas.internal.data.network.model.start.StartRequest;
import co.dalvevel.sdk.shenas.internal.data.network.model.start.StartResponse;
import co.dalvevel.sdk.shenas.internal.data.network.model.verify.VerifyNationalCardResponse;
import co.dalvevel.sdk.shenas.internal.data.network.model.verify.VerifyResponse;

import java.util.List;
import okhttp3.MultipartBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface ApiService {
    @GET("/v1/ekyc/metadata")
    Call<MetadataResponse> fetchMetadata();

    @GET("/v1/ekyc/matching/{request-id}/snd-nationalcard/inq-nationalcard")
    Call<NationalCardInquiryMatchingResponse> fetchInquiryMatching(@Path("request-id") String requestId);

    /**
     * Both the request id and the national code go in the URL path, and the POST carries no body.
     */
    @POST("/v1/ekyc/inquiry/{request-id}/mobile/{national-code}")
    Call<Void> submitMobileInquiry(@Path("request-id") String requestId, @Path("national-code") String nationalCode);

    @GET("/v1/ekyc/matching/{request-id}/nationalcard/liveness")
    Call<NationalCardLivenessMatchingResponse> fetchLivenessMatching(@Path("request-id") String requestId);

    /**
     * label is appended as a query parameter on the same path.
     */
    @GET("/v1/ekyc/ocr/{request-id}")
    Call<FrontNationalCardOcrResponse> fetchFrontCardOcr(@Path("request-id") String requestId, @Query("label") String label);

    @GET("/v1/ekyc/liveness-detection/{request-id}/start")
    Call<StartLivenessResponse> startLiveness(@Path("request-id") String requestId);

    /**
     * Unlike most paths here, this one has no leading slash, so Retrofit resolves it against the
     * base URL's path. With a base URL ending in /api/, it becomes /api/v1/ekyc/verify/{id}, while
     * the slash-led paths start at the host root and drop /api/.
     */
    @GET("v1/ekyc/verify/{request-id}")
    Call<VerifyResponse> fetchVerify(@Path("request-id") String requestId);

    @GET("/v1/ekyc/matching/{request-id}/video/inq-nationalcard")
    Call<NationalCardVideoMatchingResponse> fetchVideoMatching(@Path("request-id") String requestId);

    @Multipart
    @POST("/v1/upload/{request-id}/video")
    Call<Void> uploadVideo(@Path("request-id") String requestId, @Part MultipartBody.Part video, @Part List<MultipartBody.Part> frames, @Part MultipartBody.Part metadata);

    /**
     * The counts, status and reference id travel as query parameters while only the frames go in
     * the multipart body. The int counts are written into the URL as decimal text.
     */
    @Multipart
    @POST("/v1/ekyc/liveness-detection/{request-id}/set-result")
    Call<Void> setLivenessResult(@Path("request-id") String requestId, @Query("numberOfSuccess") int numOfSuccess, @Query("numberOfFailures") int numOfFail, @Query("status") String status, @Query("referenceId") String referenceId, @Part List<MultipartBody.Part> frames);

    /**
     * This is the only endpoint without a request id in its path; Gson serializes the StartRequest
     * body to JSON.
     */
    @POST("/v1/ekyc/start")
    Call<StartResponse> startEkyc(@Body StartRequest requestId);

    /**
     * Gson serializes the NationalCardInquiryRequest body to JSON.
     */
    @POST("/v1/ekyc/inquiry/{request-id}/nationalcard/data")
    Call<Void> submitNationalCardInquiry(@Path("request-id") String requestId, @Body NationalCardInquiryRequest mobile);

    /**
     * This path also has no leading slash, so it is resolved relative to the base URL's path, as
     * with fetchVerify.
     */
    @Multipart
    @POST("v1/ekyc/verify/{request-id}/nationalcard")
    Call<VerifyNationalCardResponse> verifyNationalCard(@Path("request-id") String requestId, @Query("label") String label, @Part MultipartBody.Part image);

    /**
     * The v2 upload sends its metadata as a list of parts plus one further part, and has no frames
     * list.
     */
    @Multipart
    @POST("/v1/upload/v2/{request-id}/video")
    Call<Void> uploadVideoV2(@Path("request-id") String requestId, @Part MultipartBody.Part video, @Part List<MultipartBody.Part> metadata, @Part MultipartBody.Part lattitude);

    @Multipart
    @POST("/v1/upload/{request-id}/signature")
    Call<Void> uploadSignature(@Path("request-id") String requestId, @Part MultipartBody.Part signature);

}
