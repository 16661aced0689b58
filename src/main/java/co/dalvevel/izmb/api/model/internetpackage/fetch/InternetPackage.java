/*
 * Immutable, Serializable description of one internet package: its ID, description, duration
 * string, long price and package type.
 */
package co.dalvevel.izmb.api.model.internetpackage.fetch;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class InternetPackage implements Serializable {
    private final String id;
    private final String description;
    private final String duration;
    private final long price;
    /**
     * Read from the JSON key "productType". For Java serialization of this object to succeed,
     * InternetPackageType must itself be serializable, because this field is not transient.
     */
    @SerializedName("productType")
    private final InternetPackageType internetPackageType;

    public InternetPackage(String id, String description, String duration, long price, InternetPackageType internetPackageType) {
        this.id = id;
        this.description = description;
        this.duration = duration;
        this.price = price;
        this.internetPackageType = internetPackageType;
    }

    public String getDescription() {
        return description;
    }

    public String getDuration() {
        return duration;
    }

    public String getId() {
        return id;
    }

    public InternetPackageType getInternetPackageType() {
        return internetPackageType;
    }

    public long getPrice() {
        return price;
    }
}
