package app.network.api;

import co.dalvevel.izmb.api.model.customersclub.CustomersClubRequest;
import co.dalvevel.izmb.api.model.customersclub.SaveQRResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface CustomersClubService {
    /**
     * A bare POST: it has no extra headers, path parameters or header arguments.
     */
    @POST("mobileservices/SaveQRCodeContent")
    Call<SaveQRResponse> saveQrCodeContent(@Body CustomersClubRequest request);
}
