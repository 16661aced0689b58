/*
 * Two calls keyed by merchant code and transaction serial. asyncPay posts a PurchaseRequest under
 * a terminal code, with HMAC and T headers supplied by the caller. purchaseHistory fetches a
 * PurchaseInfoResponse for a serial by GET.
 */
package app.network.api;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;

import co.dalvevel.izmb.api.model.mpg.PurchaseInfoResponse;
import co.dalvevel.izmb.api.model.mpg.PurchaseRequest;
import co.dalvevel.izmb.api.model.mpg.PurchaseResponse;

public interface PurchaseApi {

    @POST("{merchantCode}/{terminalCode}/v2/purchase/async/pay/{txSerial}")
    Call<PurchaseResponse> asyncPay(@Path("merchantCode") String merchantCode,
                                    @Path("terminalCode") String terminalCode,
                                    @Path("txSerial") String txSerial,
                                    @Header("HMAC") String hmac,
                                    @Header("T") String t,
                                    @Body PurchaseRequest request);

    /**
     * The fixed nocontext segment stands where asyncPay puts the terminal code, so a history
     * lookup takes no terminal.
     */
    @GET("{merchantCode}/nocontext/v2/purchase/history/{txSerial}")
    Call<PurchaseInfoResponse> purchaseHistory(@Path("merchantCode") String merchantCode,
                                               @Path("txSerial") String txSerial);
}
