/*
 * Retrofit declarations for loan endpoints. Each is a POST under bank/{bank}, and each returns a
 * Call that does nothing until the caller enqueues or executes it. Listing, detail, payment info,
 * holder lookup and auto-pay setup send JSON Content-Type and Accept headers. The two payment
 * calls instead carry Hmac and T headers from the caller and put the amount in the path.
 */
package app.network.api;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;

import co.dalvevel.izmb.api.model.loan.FetchLoanHolderRequest;
import co.dalvevel.izmb.api.model.loan.FetchLoanHolderResponse;
import co.dalvevel.izmb.api.model.loan.LoanAutoPaymentRequest;
import co.dalvevel.izmb.api.model.loan.LoanAutoPaymentResponse;
import co.dalvevel.izmb.api.model.loan.LoanDetailRequest;
import co.dalvevel.izmb.api.model.loan.LoanDetailResponse;
import co.dalvevel.izmb.api.model.loan.LoansRequest;
import co.dalvevel.izmb.api.model.loan.LoansResponse;
import co.dalvevel.izmb.api.model.loan.PayLoanByCardRequest;
import co.dalvevel.izmb.api.model.loan.PayLoanByDepositRequest;
import co.dalvevel.izmb.api.model.loan.PayLoanResponse;
import co.dalvevel.izmb.api.model.loan.ReadyToPayLoansRequest;
import co.dalvevel.izmb.api.model.loan.ReadyToPayLoansResponse;

public interface LoanApi {

    /**
     * Only this request adds Cache-Control: private on top of the JSON headers the others share.
     */
    @POST("bank/{bank}/user-loans")
    @Headers({"Content-Type: application/json", "Accept: application/json", "Cache-Control:private"})
    Call<LoansResponse> loans(@Path("bank") String bank, @Body LoansRequest request);

    /**
     * loanNumber fills a path segment, so Retrofit URL-encodes it before building the URL.
     */
    @POST("bank/{bank}/user-loans/{loanNumber}")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Call<LoanDetailResponse> loanDetail(@Path("bank") String bank,
                                        @Path("loanNumber") String loanNumber,
                                        @Body LoanDetailRequest request);

    /**
     * This path has the same shape as loanDetail's, with the fixed text payment-info where
     * loanDetail puts the loan number.
     */
    @POST("bank/{bank}/user-loans/payment-info")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Call<ReadyToPayLoansResponse> readyToPayLoans(@Path("bank") String bank,
                                                  @Body ReadyToPayLoansRequest request);

    @POST("bank/{bank}/loans/{loanNumber}/holder")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Call<FetchLoanHolderResponse> fetchLoanHolder(@Path("bank") String bank,
                                                  @Path("loanNumber") String loanNumber,
                                                  @Body FetchLoanHolderRequest request);

    /**
     * The amount is a long written into the path in decimal, so 250000 gives .../pay/250000. Hmac
     * and T are passed through unchanged as headers.
     */
    @POST("bank/{bank}/user-loans/{loanNumber}/pay/{amount}")
    Call<PayLoanResponse> payLoanByDeposit(@Path("bank") String bank,
                                           @Path("loanNumber") String loanNumber,
                                           @Path("amount") long amount,
                                           @Header("Hmac") String hmac,
                                           @Header("T") String t,
                                           @Body PayLoanByDepositRequest request);

    /**
     * Same URL pattern and headers as payLoanByDeposit, so the two requests differ only in their
     * body type.
     */
    @POST("bank/{bank}/user-loans/{loanNumber}/pay/{amount}")
    Call<PayLoanResponse> payLoanByCard(@Path("bank") String bank,
                                        @Path("loanNumber") String loanNumber,
                                        @Path("amount") long amount,
                                        @Header("Hmac") String hmac,
                                        @Header("T") String t,
                                        @Body PayLoanByCardRequest request);

    /**
     * Posts under the same user-loans/{loanNumber} prefix as loanDetail, with config-auto-pay
     * appended.
     */
    @POST("bank/{bank}/user-loans/{loanNumber}/config-auto-pay")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Call<LoanAutoPaymentResponse> configAutoPay(@Path("bank") String bank,
                                                @Path("loanNumber") String loanNumber,
                                                @Body LoanAutoPaymentRequest request);
}
