/*
 * Request to look up a destination's owner, carrying only a type string.
 */
package co.dalvevel.izmb.api.model.transfer;

import co.dalvevel.izmb.api.model.BasicRequest;

public class DestinationOwnerRequest extends BasicRequest {
    private String type;

    /**
     * Uses BasicRequest's no-argument constructor, so no cif is set.
     */
    public DestinationOwnerRequest(String type) {
        this.type = type;
    }
}
