/*
 * Retrofit declarations for card operations: operations info, balance, statements, blocking, PIN
 * change and card deposits. Each method returns an unexecuted Call, so the caller chooses between
 * synchronous execute and asynchronous enqueue. The bank/{bank}/cards/... calls take the bank and
 * card number as URL segments. The auto/bank-gateway calls carry everything in the JSON body. The
 * two state-changing card calls also take header values supplied per request.
 */
package app.network.api;

import co.dalvevel.izmb.api.model.card.CardBalanceRequest;
import co.dalvevel.izmb.api.model.card.CardBalanceResponse;
import co.dalvevel.izmb.api.model.card.CardBlockRequest;
import co.dalvevel.izmb.api.model.card.CardDepositUpdateRequest;
import co.dalvevel.izmb.api.model.card.CardDepositsRequest;
import co.dalvevel.izmb.api.model.card.CardDepositsResponse;
import co.dalvevel.izmb.api.model.card.CardStatementsRequest;
import co.dalvevel.izmb.api.model.card.CardStatementsResponse;
import co.dalvevel.izmb.api.model.card.ChangePinRequest;
import co.dalvevel.izmb.api.model.card.ValidCardsResponse;
import co.dalvevel.izmb.model.BasicResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface CardService {

    @GET("auto/bank-data/operationsInfo")
    Call<ValidCardsResponse> getOperationsInfo();

    /**
     * Retrofit URL-encodes both path values before substituting them, so bank "x" and pan "1234"
     * yield bank/x/cards/1234/balance.
     */
    @POST("bank/{bank}/cards/{pan}/balance")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Call<CardBalanceResponse> getCardBalance(@Path("bank") String bank,
                                             @Path("pan") String cardNumber,
                                             @Body CardBalanceRequest request);

    @POST("auto/bank-gateway/card/statements")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Call<CardStatementsResponse> getCardStatements(@Body CardStatementsRequest request);

    @POST("bank/{bank}/cards/{cardNumber}/block")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Call<BasicResponse> blockCard(@Path("bank") String bank,
                                  @Path("cardNumber") String cardNumber,
                                  @Header("Hmac") String totpCode,
                                  @Header("T") String ipAddress,
                                  @Body CardBlockRequest request);

    /**
     * Same path and header layout as blockCard; only the change-pin suffix and the
     * ChangePinRequest body differ.
     */
    @POST("bank/{bank}/cards/{cardNumber}/change-pin")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Call<BasicResponse> changeCardPin(@Path("bank") String bank,
                                      @Path("cardNumber") String cardNumber,
                                      @Header("Hmac") String totpCode,
                                      @Header("T") String ipAddress,
                                      @Body ChangePinRequest request);

    /**
     * The update call returns the generic BasicResponse rather than the CardDepositsResponse that
     * getCardDeposits decodes.
     */
    @POST("auto/bank-gateway/card/update-deposits")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Call<BasicResponse> updateCardDeposits(@Body CardDepositUpdateRequest request);

    @POST("auto/bank-gateway/card/deposits")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Call<CardDepositsResponse> getCardDeposits(@Body CardDepositsRequest request);
}
