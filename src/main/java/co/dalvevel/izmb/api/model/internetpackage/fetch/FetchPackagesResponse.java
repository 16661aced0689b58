/*
 * Response wrapping the package listing payload, which Gson fills from the JSON "data" key into an
 * InternetPackageData, alongside the inherited BasicResponse fields.
 */
package co.dalvevel.izmb.api.model.internetpackage.fetch;

import com.google.gson.annotations.SerializedName;

import co.dalvevel.izmb.model.BasicResponse;

public class FetchPackagesResponse extends BasicResponse {

    @SerializedName("data")
    private final InternetPackageData internetPackageData;

    public FetchPackagesResponse(InternetPackageData internetPackageData){
         this.internetPackageData = internetPackageData;
    }

    public InternetPackageData getInternetPackageData() {
        return internetPackageData;
    }

}
