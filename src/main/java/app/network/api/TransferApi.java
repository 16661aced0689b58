/*
 * Retrofit declarations for moving money and the data around it: looking up a destination's owner,
 * one-off, batch and recurring transfers, cancelling and inspecting recurring ones, statements,
 * reasons, tickets and limits. Each method returns an unexecuted Call that the caller runs with
 * execute or enqueue. The interface holds no state, so calls can be made in any order the server
 * accepts.
 */
package app.network.api;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;

import co.dalvevel.izmb.api.model.ticket.TransferLimitsRequest;
import co.dalvevel.izmb.api.model.ticket.TransferLimitsResponse;
import co.dalvevel.izmb.api.model.ticket.TransferTicketRequest;
import co.dalvevel.izmb.api.model.ticket.TransferTicketResponse;
import co.dalvevel.izmb.api.model.transfer.AchTransferChangeStatusRequest;
import co.dalvevel.izmb.api.model.transfer.AchTransferChangeStatusResponse;
import co.dalvevel.izmb.api.model.transfer.AutoAchTransferCalculateRequest;
import co.dalvevel.izmb.api.model.transfer.AutoAchTransferCalculateResponse;
import co.dalvevel.izmb.api.model.transfer.AutoAchTransferRequest;
import co.dalvevel.izmb.api.model.transfer.AutoAchTransferResponse;
import co.dalvevel.izmb.api.model.transfer.AutoTransferCancelRequest;
import co.dalvevel.izmb.api.model.transfer.AutoTransferCancelResponse;
import co.dalvevel.izmb.api.model.transfer.AutoTransferDetailRequest;
import co.dalvevel.izmb.api.model.transfer.AutoTransferDetailResponse;
import co.dalvevel.izmb.api.model.transfer.AutoTransferRequest;
import co.dalvevel.izmb.api.model.transfer.AutoTransferResponse;
import co.dalvevel.izmb.api.model.transfer.AutoTransferStatementsRequest;
import co.dalvevel.izmb.api.model.transfer.AutoTransferStatementsResponse;
import co.dalvevel.izmb.api.model.transfer.BatchTransferRequest;
import co.dalvevel.izmb.api.model.transfer.BatchTransferResponse;
import co.dalvevel.izmb.api.model.transfer.DestinationOwnerByCardRequest;
import co.dalvevel.izmb.api.model.transfer.DestinationOwnerByDepositRequest;
import co.dalvevel.izmb.api.model.transfer.DestinationOwnerResponse;
import co.dalvevel.izmb.api.model.transfer.InterbankStatementsRequest;
import co.dalvevel.izmb.api.model.transfer.InterbankStatementsResponse;
import co.dalvevel.izmb.api.model.transfer.InterbankTransferByDepositRequest;
import co.dalvevel.izmb.api.model.transfer.ReasonResponse;
import co.dalvevel.izmb.api.model.transfer.TransferByCardRequest;
import co.dalvevel.izmb.api.model.transfer.TransferByDepositRequest;
import co.dalvevel.izmb.api.model.transfer.TransferResponse;

/**
 * Money moves as a POST under bank/{bank}: the source, the destination and the amount are path
 * segments, and the caller supplies the Hmac and T header values, as in the loan payments. The
 * statement, auto-transfer and ticket calls that carry the swift code in their body go through the
 * bank gateway instead.
 */
public interface TransferApi {

    /**
     * Amount is a String path segment, so the caller's own formatting goes into the URL as given;
     * an amount of "150000" yields the last segment 150000. Retrofit throws if any path argument
     * is null.
     */
    @POST("bank/{bank}/deposits/{source}/transfer/{destination}/{amount}")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Call<TransferResponse> transferByDeposit(@Path("bank") String bank,
                                             @Path("source") String source,
                                             @Path("destination") String destination,
                                             @Path("amount") String amount,
                                             @Header("Hmac") String hmac,
                                             @Header("T") String t,
                                             @Body TransferByDepositRequest request);

    /**
     * Same path shape as transferByDeposit; the destination is an IBAN and the transfer goes
     * through ACH.
     */
    @POST("bank/{bank}/deposits/{source}/ach-transfer/{destination}/{amount}")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Call<TransferResponse> interbankTransferByDeposit(@Path("bank") String bank,
                                                      @Path("source") String source,
                                                      @Path("destination") String destination,
                                                      @Path("amount") String amount,
                                                      @Header("Hmac") String hmac,
                                                      @Header("T") String t,
                                                      @Body InterbankTransferByDepositRequest request);

    /**
     * Card twin of transferByDeposit: the source sits under cards/ instead of deposits/, the body
     * is TransferByCardRequest, and the answer is the same TransferResponse.
     */
    @POST("bank/{bank}/cards/{source}/transfer/{destination}/{amount}")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Call<TransferResponse> transferByCard(@Path("bank") String bank,
                                          @Path("source") String source,
                                          @Path("destination") String destination,
                                          @Path("amount") String amount,
                                          @Header("Hmac") String hmac,
                                          @Header("T") String t,
                                          @Body TransferByCardRequest request);

    /**
     * Only the source is in the path; the rest of the lookup goes in
     * DestinationOwnerByCardRequest, and no Hmac or T header is sent.
     */
    @POST("bank/{bank}/cards/{source}/destination-owner")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Call<DestinationOwnerResponse> getDestinationOwnerByCard(@Path("bank") String bank,
                                                             @Path("source") String source,
                                                             @Body DestinationOwnerByCardRequest request);

    /**
     * Deposit twin of the card lookup; both owner lookups answer with DestinationOwnerResponse, so
     * one handler serves either.
     */
    @POST("bank/{bank}/deposits/{source}/destination-owner")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Call<DestinationOwnerResponse> getDestinationOwnerByDeposit(@Path("bank") String bank,
                                                                @Path("source") String source,
                                                                @Body DestinationOwnerByDepositRequest request);

    /**
     * No destination or amount segment, so everything the batch pays goes in the body; this
     * BatchTransferRequest is the transfer package type, not BookletApi's type of the same name.
     * Like the one-off transfers it still needs Hmac and T.
     */
    @POST("bank/{bank}/deposits/{source}/batch-transfer")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Call<BatchTransferResponse> createBatchTransfer(@Path("bank") String bank,
                                                    @Path("source") String source,
                                                    @Header("Hmac") String hmac,
                                                    @Header("T") String t,
                                                    @Body BatchTransferRequest request);

    /**
     * Amount here is a long, so Retrofit writes its decimal digits; 2500000 becomes the segment
     * 2500000, with no formatting left to the caller as in the String amounts of the one-off
     * transfers.
     */
    @POST("bank/{bank}/deposits/{source}/auto-transfer/{destination}/{amount}")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Call<AutoTransferResponse> createAutoTransfer(@Path("bank") String bank,
                                                  @Path("source") String source,
                                                  @Path("destination") String destination,
                                                  @Path("amount") long amount,
                                                  @Header("Hmac") String hmac,
                                                  @Header("T") String t,
                                                  @Body AutoTransferRequest request);

    /**
     * Same shape as createAutoTransfer, long amount included, but under auto-ach-transfer with its
     * own request and response types.
     */
    @POST("bank/{bank}/deposits/{source}/auto-ach-transfer/{destination}/{amount}")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Call<AutoAchTransferResponse> createAutoAchTransfer(@Path("bank") String bank,
                                                        @Path("source") String source,
                                                        @Path("destination") String destination,
                                                        @Path("amount") long amount,
                                                        @Header("Hmac") String hmac,
                                                        @Header("T") String t,
                                                        @Body AutoAchTransferRequest request);

    /**
     * The internal number of the auto transfer is one path segment.
     */
    @POST("bank/{bank}/auto-transfers/{internalNumber}/cancel")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Call<AutoTransferCancelResponse> cancelAutoTransfer(@Path("bank") String bank,
                                                        @Path("internalNumber") String internalNumber,
                                                        @Body AutoTransferCancelRequest request);

    /**
     * Takes only the bank segment and a body, with no Hmac or T header, since it reads statements
     * rather than moving money.
     */
    @POST("bank/{bank}/interbank-statements")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Call<InterbankStatementsResponse> getInterbankStatements(@Path("bank") String bank,
                                                             @Body InterbankStatementsRequest request);

    /**
     * A plain GET of the given bank's transfer reasons, with no body and no Hmac or T.
     */
    @GET("bank/{bank}/transfer-reasons")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Call<ReasonResponse> getTransferReasons(@Path("bank") String bank);

    /**
     * The gateway calls from here on have no path segments at all, so the request object alone
     * decides what is listed.
     */
    @POST("auto/bank-gateway/transfer/auto-transfers")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Call<AutoTransferStatementsResponse> getAutoTransferStatements(@Body AutoTransferStatementsRequest request);

    /**
     * Picks one auto transfer through its body, while cancelAutoTransfer names it by internal
     * number in the path.
     */
    @POST("auto/bank-gateway/transfer/auto-transfer/detail")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Call<AutoTransferDetailResponse> getAutoTransferDetail(@Body AutoTransferDetailRequest request);

    /**
     * A calculation call with no Hmac or T header, unlike createAutoAchTransfer, which needs both.
     */
    @POST("auto/bank-gateway/transfer/auto-ach-transfer/calculate")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Call<AutoAchTransferCalculateResponse> calculateAutoAchTransfer(@Body AutoAchTransferCalculateRequest request);

    /**
     * The status change of an ACH transfer is a body-only POST and, unlike the transfers
     * themselves, sends no Hmac or T.
     */
    @POST("auto/bank-gateway/transfer/ach/change-status")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Call<AchTransferChangeStatusResponse> changeAchTransferStatus(@Body AchTransferChangeStatusRequest request);

    /**
     * Both ticket calls take their request and response types from the ticket model package rather
     * than the transfer one.
     */
    @POST("auto/bank-gateway/ticket/transfer")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Call<TransferTicketResponse> createTransferTicket(@Body TransferTicketRequest request);

    /**
     * Limits are posted rather than fetched by GET because the query travels in a
     * TransferLimitsRequest body.
     */
    @POST("auto/bank-gateway/ticket/transfer-limits")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Call<TransferLimitsResponse> getTransferLimits(@Body TransferLimitsRequest request);
}
