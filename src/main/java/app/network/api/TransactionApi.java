package app.network.api;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;

import co.dalvevel.izmb.api.model.tx.TransactionsRequest;
import co.dalvevel.izmb.api.model.tx.TransactionsResponse;

public interface TransactionApi {

    /**
     * Paging is in the path as page then size; the filters travel in the body.
     */
    @POST("auto/report/transactions/{page}/{size}")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Call<TransactionsResponse> fetchTransactions(@Path("page") int page,
                                                 @Path("size") int size,
                                                 @Body TransactionsRequest request);
}
