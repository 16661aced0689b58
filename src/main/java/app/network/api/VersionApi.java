package app.network.api;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Path;

import co.dalvevel.izmb.api.model.version.VersionInfoResponse;

public interface VersionApi {

    /**
     * The installed version code is one path segment; the answer describes the latest version.
     */
    @GET("auto/version/android/{versionCode}")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Call<VersionInfoResponse> getVersionInfo(@Path("versionCode") String versionCode);
}
