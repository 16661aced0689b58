package app.network.api;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;

import co.dalvevel.izmb.api.model.bill.PayBillsRequest;
import co.dalvevel.izmb.api.model.bill.PayBillsResponse;

public interface BillPaymentApi {

    /**
     * One call pays every bill in the request, from a card or from a deposit; the caller supplies
     * the Hmac and T header values.
     */
    @POST("bank/{bank}/bills/pay")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Call<PayBillsResponse> payBills(@Path("bank") String bank,
                                    @Header("Hmac") String hmac,
                                    @Header("T") String t,
                                    @Body PayBillsRequest request);
}
