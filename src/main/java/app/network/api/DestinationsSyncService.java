/*
 * Retrofit declarations for syncing saved destinations with a server: fetch all, save and delete.
 * Every call takes its Authorization value from the caller. Every reply is decoded as a list of
 * ServerDestinationDTO.
 */
package app.network.api;

import co.dalvevel.izmb.api.model.destinationssync.ServerDestinationDTO;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface DestinationsSyncService {

    @POST("data/all")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Call<List<ServerDestinationDTO>> getAllDestinations(@Header("Authorization") String token);

    /**
     * Save and delete both post their list as a JSON array body, and the reply list is decoded the
     * same way as in getAllDestinations.
     */
    @POST("data/save/contact")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Call<List<ServerDestinationDTO>> saveContacts(@Header("Authorization") String token, @Body List<ServerDestinationDTO> destinations);

    @POST("data/delete")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Call<List<ServerDestinationDTO>> deleteContacts(@Header("Authorization") String token, @Body List<ServerDestinationDTO> destinations);
}
