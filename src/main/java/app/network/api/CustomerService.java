/*
 * Retrofit declarations for customer account actions: password and username changes, login
 * tickets, two-phase login, token retrieval and security-condition lookup. The
 * bank/{bank}/customer/{username} calls put both identifiers in the URL. The auto/ calls send only
 * a body or a single path value. changeUsername is the only method here that takes per-request
 * Hmac and T header values.
 */
package app.network.api;

import co.dalvevel.izmb.api.model.customer.ChangePasswordRequest;
import co.dalvevel.izmb.api.model.customer.ChangePasswordResponse;
import co.dalvevel.izmb.api.model.customer.ChangeUsernameRequest;
import co.dalvevel.izmb.api.model.customer.ChangeUsernameResponse;
import co.dalvevel.izmb.api.model.customer.LoginTicketRequest;
import co.dalvevel.izmb.api.model.customer.LoginTicketResponse;
import co.dalvevel.izmb.api.model.customer.SecurityConditionsResponse;
import co.dalvevel.izmb.api.model.customer.TokenRequest;
import co.dalvevel.izmb.api.model.customer.TokenResponse;
import co.dalvevel.izmb.api.model.customer.TwoPhaseLoginRequest;
import co.dalvevel.izmb.api.model.customer.TwoPhaseLoginResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface CustomerService {

    /**
     * Both password changes send a ChangePasswordRequest and decode a ChangePasswordResponse; they
     * differ only in the change-second-pass versus change-pass suffix.
     */
    @POST("bank/{bank}/customer/{username}/change-second-pass")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Call<ChangePasswordResponse> changeSecondPassword(@Path("bank") String bank,
                                                      @Path("username") String username,
                                                      @Body ChangePasswordRequest request);

    /**
     * The username path value is URL-encoded, so a space in it is sent as %20 instead of breaking
     * the URL.
     */
    @POST("bank/{bank}/customer/{username}/change")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Call<ChangeUsernameResponse> changeUsername(@Path("bank") String bank,
                                                @Path("username") String username,
                                                @Header("Hmac") String totp,
                                                @Header("T") String ipAddress,
                                                @Body ChangeUsernameRequest request);

    /**
     * No static JSON headers are declared here; the body's content type comes from whichever
     * converter serializes LoginTicketRequest.
     */
    @POST("auto/bank-gateway/customer/login-ticket")
    Call<LoginTicketResponse> getLoginTicket(@Body LoginTicketRequest request);

    @POST("bank/{bank}/customer/{username}/change-pass")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Call<ChangePasswordResponse> changePassword(@Path("bank") String bank,
                                                @Path("username") String username,
                                                @Body ChangePasswordRequest request);

    /**
     * The service name is the only input; for example, "login" gives
     * auto/auth/noauth/security-conditions/login.
     */
    @GET("auto/auth/noauth/security-conditions/{service}")
    Call<SecurityConditionsResponse> getSecurityConditions(@Path("service") String service);

    /**
     * Unlike the customer calls above, the token path has no username segment, so any per-user
     * data has to travel in TokenRequest.
     */
    @POST("bank/{bank}/token")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Call<TokenResponse> getToken(@Path("bank") String bank, @Body TokenRequest request);

    @POST("auto/bank-gateway/customer/tow-phase-login")
    Call<TwoPhaseLoginResponse> twoPhaseLogin(@Body TwoPhaseLoginRequest request);
}
