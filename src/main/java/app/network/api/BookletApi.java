/*
 * Retrofit declarations for the booklet flow: list a user's booklets, read, edit, confirm, cancel
 * or remove one, and fund transfers from it in five styles. Each method returns an unexecuted Call
 * that the caller runs with execute or enqueue. The interface holds no state, so the order of
 * calls is whatever the server allows.
 */
package app.network.api;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;

import co.dalvevel.izmb.api.model.booklet.AchAutoTransferRequest;
import co.dalvevel.izmb.api.model.booklet.AchTransferRequest;
import co.dalvevel.izmb.api.model.booklet.AutoTransferRequest;
import co.dalvevel.izmb.api.model.booklet.BatchTransferRequest;
import co.dalvevel.izmb.api.model.booklet.BookletBasicRequest;
import co.dalvevel.izmb.api.model.booklet.BookletDetailsResponse;
import co.dalvevel.izmb.api.model.booklet.BookletOperationResponse;
import co.dalvevel.izmb.api.model.booklet.BookletTransferResponse;
import co.dalvevel.izmb.api.model.booklet.CancelBookletRequest;
import co.dalvevel.izmb.api.model.booklet.ConfirmBookletRequest;
import co.dalvevel.izmb.api.model.booklet.EditBookletRequest;
import co.dalvevel.izmb.api.model.booklet.NormalTransferRequest;
import co.dalvevel.izmb.api.model.booklet.RemoveBookletRequest;
import co.dalvevel.izmb.api.model.booklet.RemoveBookletResponse;
import co.dalvevel.izmb.api.model.booklet.UserBookletsRequest;
import co.dalvevel.izmb.api.model.booklet.UserBookletsResponse;

/**
 * Booklet calls go through the bank gateway; the bank's swift code travels in each request body.
 * The booklet operations take the cif (or the booklet id) as a path segment, and the transfers
 * carry the caller's Hmac and T header values, as the loan payments do.
 */
public interface BookletApi {

    /**
     * No path segment at all, so the request body alone decides which booklets come back.
     */
    @POST("auto/bank-gateway/booklet/list")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Call<UserBookletsResponse> getUserBooklets(@Body UserBookletsRequest request);

    /**
     * Reads a booklet's basic data; the cif fills the path, so a cif of 123 makes the URL
     * auto/bank-gateway/booklet/123/basic, and Retrofit throws if cif is null.
     */
    @POST("auto/bank-gateway/booklet/{cif}/basic")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Call<BookletOperationResponse> getBookletBasic(@Body BookletBasicRequest request, @Path("cif") String cif);

    /**
     * Shares BookletOperationResponse with basic, confirm and cancel; only the request type and
     * the last path word differ, so one handler can read any of these results.
     */
    @POST("auto/bank-gateway/booklet/{cif}/edit")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Call<BookletOperationResponse> editBooklet(@Body EditBookletRequest request, @Path("cif") String cif);

    /**
     * The one booklet call keyed by booklet id rather than cif, and it reuses the
     * BookletBasicRequest body of getBookletBasic while answering with its own
     * BookletDetailsResponse.
     */
    @POST("auto/bank-gateway/booklet/details/{bookletId}")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Call<BookletDetailsResponse> getBookletDetails(@Body BookletBasicRequest request, @Path("bookletId") String bookletId);

    /**
     * Confirm takes its own request type but answers with the same BookletOperationResponse as
     * basic and edit.
     */
    @POST("auto/bank-gateway/booklet/{cif}/confirm")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Call<BookletOperationResponse> confirmBooklet(@Body ConfirmBookletRequest request, @Path("cif") String cif);

    /**
     * Cancel follows the confirm shape exactly: its own request type, the cif in the path, and
     * BookletOperationResponse back.
     */
    @POST("auto/bank-gateway/booklet/{cif}/cancel")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Call<BookletOperationResponse> cancelBooklet(@Body CancelBookletRequest request, @Path("cif") String cif);

    /**
     * Remove is the only cif call with a response type of its own, RemoveBookletResponse.
     */
    @POST("auto/bank-gateway/booklet/{cif}/remove")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Call<RemoveBookletResponse> removeBooklet(@Body RemoveBookletRequest request, @Path("cif") String cif);

    /**
     * The transfer calls take no path segment; the kind of transfer is chosen by the last path
     * word and the request type. Retrofit leaves out a header whose value is null, so a null hmac
     * or t sends the request without it.
     */
    @POST("auto/bank-gateway/booklet/transfer/ach")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Call<BookletTransferResponse> achTransfer(@Body AchTransferRequest request,
                                              @Header("Hmac") String hmac,
                                              @Header("T") String t);

    /**
     * All five transfer kinds answer with BookletTransferResponse, so a caller can read the result
     * of any of them the same way.
     */
    @POST("auto/bank-gateway/booklet/transfer/normal")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Call<BookletTransferResponse> normalTransfer(@Body NormalTransferRequest request,
                                                 @Header("Hmac") String hmac,
                                                 @Header("T") String t);

    /**
     * BatchTransferRequest here is the booklet package type, not the transfer package type of the
     * same name that TransferApi.createBatchTransfer takes.
     */
    @POST("auto/bank-gateway/booklet/transfer/batch")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Call<BookletTransferResponse> batchTransfer(@Body BatchTransferRequest request,
                                                @Header("Hmac") String hmac,
                                                @Header("T") String t);

    /**
     * Auto transfer from a booklet, with its own AutoTransferRequest from the booklet package.
     */
    @POST("auto/bank-gateway/booklet/transfer/auto")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Call<BookletTransferResponse> autoTransfer(@Body AutoTransferRequest request,
                                               @Header("Hmac") String hmac,
                                               @Header("T") String t);

    /**
     * ach-auto joins the ach and auto kinds in one path word and one request type,
     * AchAutoTransferRequest.
     */
    @POST("auto/bank-gateway/booklet/transfer/ach-auto")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Call<BookletTransferResponse> achAutoTransfer(@Body AchAutoTransferRequest request,
                                                  @Header("Hmac") String hmac,
                                                  @Header("T") String t);
}
