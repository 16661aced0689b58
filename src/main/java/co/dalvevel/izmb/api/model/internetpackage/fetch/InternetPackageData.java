/*
 * Serializable payload holding a request ID and three lists: the packages, the package types and
 * the duration types. The constructor takes requestId first, then the lists in that order.
 */
package co.dalvevel.izmb.api.model.internetpackage.fetch;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class InternetPackageData implements Serializable {


    /**
     * The JSON keys differ from the field names: products, productTypes and durationTypes map to
     * the three list fields, while requestId uses its own name.
     */
    @SerializedName("products")
    private final List<InternetPackage> internetPackages;
    @SerializedName("productTypes")
    private final List<InternetPackageType> internetPackageTypes;
    @SerializedName("durationTypes")
    private final List<DurationType> durationTypes;

    private final String requestId;

    public InternetPackageData(String requestId,List<InternetPackage> internetPackages, List<InternetPackageType> internetPackageTypes, List<DurationType> durationTypes) {
        this.requestId = requestId;
        this.internetPackages = internetPackages;
        this.internetPackageTypes = internetPackageTypes;
        this.durationTypes = durationTypes;
    }

    /**
     * The getters return the stored lists themselves, so a caller that modifies one changes this
     * object's contents.
     */
    public List<DurationType> getDurationTypes() {
        return durationTypes;
    }

    public List<InternetPackageType> getInternetPackageTypes() {
        return internetPackageTypes;
    }

    public List<InternetPackage> getInternetPackages() {
        return internetPackages;
    }

    public String getRequestId() {
        return requestId;
    }
}
