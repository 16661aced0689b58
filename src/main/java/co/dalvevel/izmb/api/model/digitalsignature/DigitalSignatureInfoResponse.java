/*
 * Response that adds a single long cost, fixed at construction, to the fields inherited from
 * BasicResponse.
 */
package co.dalvevel.izmb.api.model.digitalsignature;

import co.dalvevel.izmb.model.BasicResponse;

public class DigitalSignatureInfoResponse extends BasicResponse {

    private final long cost;

    public DigitalSignatureInfoResponse(long cost) {
        this.cost = cost;
    }

    public long getCost() {
        return cost;
    }

}
