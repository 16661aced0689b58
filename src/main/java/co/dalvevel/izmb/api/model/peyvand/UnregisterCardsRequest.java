/*
 * Request to remove a card registration for a username, identified by the card number.
 */
package co.dalvevel.izmb.api.model.peyvand;

import co.dalvevel.izmb.api.model.BasicRequest;

public class UnregisterCardsRequest extends BasicRequest {
    private String username;
    private String pan;

    public UnregisterCardsRequest(String username, String pan) {
        this.username = username;
        this.pan = pan;
    }
}
