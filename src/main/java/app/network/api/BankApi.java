/*
 * Retrofit declarations for bank-level calls keyed by a bank path segment: converting a number
 * between IBAN and deposit form, which posts a body, and reading currency rates, a plain GET.
 * BankCalcRepository fills the bank segment with the current bank's SWIFT code and runs each Call
 * synchronously.
 */
package app.network.api;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;

import co.dalvevel.izmb.api.model.bankcalc.CurrencyRatesResponse;
import co.dalvevel.izmb.api.model.bankcalc.IBanDepositRequest;
import co.dalvevel.izmb.api.model.bankcalc.IBanDepositResponse;

public interface BankApi {

    /**
     * The conversion is one path segment, "deposit-to-iban" or "iban-to-deposit", and the number
     * to convert follows it, e.g. bank/{bank}/deposit-to-iban/0100123456001.
     */
    @POST("bank/{bank}/{conversion}/{number}")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Call<IBanDepositResponse> convertIban(@Path("bank") String bank,
                                          @Path("conversion") String conversion,
                                          @Path("number") String number,
                                          @Body IBanDepositRequest request);

    /**
     * Only the bank segment varies here; no body and no customer token are sent.
     */
    @GET("bank/{bank}/currency-rates")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Call<CurrencyRatesResponse> getCurrencyRates(@Path("bank") String bank);
}
