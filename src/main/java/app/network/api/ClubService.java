/*
 * Retrofit GET declarations for customer-club profile data and for two access tokens. getClubInfo
 * relies on whatever headers the client adds. The token calls instead take the Authorization and
 * TokenType values from the caller.
 */
package app.network.api;

import co.dalvevel.izmb.api.model.club.ClubInfoResponse;
import co.dalvevel.izmb.api.model.club.ClubTokenResponse;
import co.dalvevel.izmb.api.model.club.WidgetTokenResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;

public interface ClubService {

    @GET("profile/club")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Call<ClubInfoResponse> getClubInfo();

    /**
     * The caller supplies the whole Authorization header value, and nothing here adds a prefix to
     * it. getWidgetToken sends the same pair plus a Scopes header.
     */
    @GET("profile/external-access-token")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Call<ClubTokenResponse> getClubToken(@Header("Authorization") String token,
                                         @Header("TokenType") String tokenType);

    @GET("profile/widget-access-token")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Call<WidgetTokenResponse> getWidgetToken(@Header("Authorization") String token,
                                             @Header("TokenType") String tokenType,
                                             @Header("Scopes") String scopes);
}
