/*
 * Retrofit declarations for mobile internet packages: fetch the offered packages and purchase one.
 * A purchase sends both the Hmac and T headers. A fetch sends only T.
 */
package app.network.api;

import co.dalvevel.izmb.api.model.internetpackage.fetch.FetchPackagesRequest;
import co.dalvevel.izmb.api.model.internetpackage.fetch.FetchPackagesResponse;
import co.dalvevel.izmb.api.model.internetpackage.purchase.PurchasePackageRequest;
import co.dalvevel.izmb.api.model.internetpackage.purchase.PurchasePackageResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface InternetPackageService {

    @POST("phone/purchase/package")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Call<PurchasePackageResponse> purchasePackage(@Header("Hmac") String totp,
                                                  @Header("T") String ipAddress,
                                                  @Body PurchasePackageRequest request);

    /**
     * Fetch sits under the auto/ prefix and takes no Hmac value. A null ipAddress leaves the T
     * header out entirely.
     */
    @POST("auto/phone/packages/fetch")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Call<FetchPackagesResponse> fetchPackages(@Header("T") String ipAddress,
                                              @Body FetchPackagesRequest request);
}
