/*
 * A search for branches around a point, built through setters: distance, latitude, longitude and
 * an optional bank list.
 */
package co.dalvevel.izmb.api.model.branch;

import co.dalvevel.izmb.api.model.BasicRequest;

import java.util.List;

public class BranchesRequest extends BasicRequest {
    /**
     * Unset doubles stay 0.0, so a request built without the setters points at latitude 0,
     * longitude 0, with distance 0 and banks null.
     */
    private double distance;
    private double latitude;
    private double longitude;
    private List<String> banks;

    public void setDistance(double distance) {
        this.distance = distance;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setBanks(List<String> banks) {
        this.banks = banks;
    }
}
