/*
 * Retrofit declarations for deposit accounts: the user's deposit list, per-deposit balance and
 * statements, a turnover report and a raw statement download. Most calls use bank/{bank} paths
 * relative to the base URL. The two report calls begin with a slash, so they resolve from the host
 * root.
 */
package app.network.api;

import okhttp3.ResponseBody;

import co.dalvevel.izmb.api.model.deposit.DepositBalanceRequest;
import co.dalvevel.izmb.api.model.deposit.DepositBalanceResponse;
import co.dalvevel.izmb.api.model.deposit.DepositStatementsDownloadRequest;
import co.dalvevel.izmb.api.model.deposit.DepositStatementsRequest;
import co.dalvevel.izmb.api.model.deposit.DepositStatementsResponse;
import co.dalvevel.izmb.api.model.deposit.TurnoversReportResponse;
import co.dalvevel.izmb.api.model.deposit.UserDepositsRequest;
import co.dalvevel.izmb.api.model.deposit.UserDepositsResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface DepositService {

    @POST("bank/{bank}/deposit/{depositNumber}/statements")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Call<DepositStatementsResponse> getDepositStatements(@Path("bank") String bank,
                                                         @Path("depositNumber") String deposit,
                                                         @Body DepositStatementsRequest request);

    /**
     * The leading slash drops any path in the base URL. The int is written into the segment, so
     * accountNo "123" and 30 give /auto/report/turnovers/123/30days.
     */
    @GET("/auto/report/turnovers/{accountNo}/{days}days")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Call<TurnoversReportResponse> getTurnoversReport(@Path("accountNo") String accountNo,
                                                     @Path("days") int daysBeforeNow);

    @POST("bank/{bank}/user-deposits")
    @Headers({"Content-Type: application/json", "Accept: application/json", "Cache-Control:private"})
    Call<UserDepositsResponse> getUserDeposits(@Path("bank") String bank,
                                               @Body UserDepositsRequest request);


    /**
     * Returns the undecoded ResponseBody so the caller can stream or save the file. The body must
     * be closed after reading to release the connection.
     */
    @POST("/auto/report/download")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Call<ResponseBody> downloadDepositStatements(@Body DepositStatementsDownloadRequest request);


    /**
     * The deposit number fills the {deposit} segment under user-deposits, beside the same bank
     * value that getUserDeposits uses.
     */
    @POST("bank/{bank}/user-deposits/{deposit}/balance")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Call<DepositBalanceResponse> getDepositBalance(@Path("bank") String bank,
                                                   @Path("deposit") String deposit,
                                                   @Body DepositBalanceRequest request);

}
