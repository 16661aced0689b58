/*
 * Retrofit declarations for cheque books and cheque sheets. Every method is a POST with a JSON
 * request object and no path or header parameters, so all identifying data rides in the body.
 * Listing calls sit beside registering and blocking calls. Only available-sheets goes through the
 * auto/bank-gateway prefix; the others resolve under cheque/ relative to the base URL.
 */
package app.network.api;

import co.dalvevel.izmb.api.model.cheque.AvailableChequeSheetRequest;
import co.dalvevel.izmb.api.model.cheque.AvailableChequeSheetResponse;
import co.dalvevel.izmb.api.model.cheque.ChequeBlockRequest;
import co.dalvevel.izmb.api.model.cheque.ChequeBlockResponse;
import co.dalvevel.izmb.api.model.cheque.ChequeBooksRequest;
import co.dalvevel.izmb.api.model.cheque.ChequeBooksResponse;
import co.dalvevel.izmb.api.model.cheque.ChequeSheetsRequest;
import co.dalvevel.izmb.api.model.cheque.ChequeSheetsResponse;
import co.dalvevel.izmb.api.model.cheque.RegisterChequeBookRequest;
import co.dalvevel.izmb.api.model.cheque.RegisterChequeBookResponse;
import co.dalvevel.izmb.api.model.cheque.RegisterChequeSheetRequest;
import co.dalvevel.izmb.api.model.cheque.RegisterChequeSheetResponse;
import co.dalvevel.izmb.api.model.cheque.TransferredChequesRequest;
import co.dalvevel.izmb.api.model.cheque.TransferredChequesResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface ChequeService {

    @POST("cheque/book/list")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Call<ChequeBooksResponse> getChequeBooks(@Body ChequeBooksRequest request);

    /**
     * Registering a book and registering a single sheet use separate endpoints and request types;
     * see registerChequeSheet below.
     */
    @POST("cheque/registerChequeBook")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Call<RegisterChequeBookResponse> registerChequeBook(@Body RegisterChequeBookRequest request);

    @POST("cheque/list")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Call<ChequeSheetsResponse> getChequeSheets(@Body ChequeSheetsRequest request);

    /**
     * The path has no leading slash, so it is appended to the base URL's path rather than
     * replacing it.
     */
    @POST("auto/bank-gateway/cheque/book/available-sheets")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Call<AvailableChequeSheetResponse> getAvailableChequeSheets(@Body AvailableChequeSheetRequest request);

    /**
     * Blocking decodes its own ChequeBlockResponse type, not the BasicResponse that card blocking
     * uses.
     */
    @POST("cheque/block")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Call<ChequeBlockResponse> blockCheque(@Body ChequeBlockRequest request);

    @POST("cheque/transfer/list")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Call<TransferredChequesResponse> getTransferredCheques(@Body TransferredChequesRequest request);

    /**
     * The path segment is registerCheque while the method and types say sheet; only the path
     * string decides what the server receives.
     */
    @POST("cheque/registerCheque")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Call<RegisterChequeSheetResponse> registerChequeSheet(@Body RegisterChequeSheetRequest request);
}
