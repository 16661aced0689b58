/*
 * Declares one Retrofit POST that sends a CardOTPRequest body and decodes a CardOTPResponse;
 * nothing is sent until the Call is executed.
 */
package app.network.api;

import co.dalvevel.izmb.api.model.cardotp.CardOTPRequest;
import co.dalvevel.izmb.api.model.cardotp.CardOTPResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface CardOtpService {

    @POST("auto/bank-gateway/card/otp")
    Call<CardOTPResponse> requestCardOtp(@Body CardOTPRequest request);
}
