/*
 * Request to start a transfer of a given type, to a destination, for an amount sent as a string.
 */
package co.dalvevel.izmb.api.model.transfer;

import co.dalvevel.izmb.api.model.BasicRequest;

public class TransferRequest extends BasicRequest {
    private String type;
    private String destination;
    private String amount;

    public TransferRequest(String token, String type, String destination, String amount) {
        // Passes token to BasicRequest's one-argument constructor, the same slot other requests
        // fill with cif.
        super(token);
        this.type = type;
        this.destination = destination;
        this.amount = amount;
    }
}
