/*
 * Request holding only a username, set once in the constructor, with no cif.
 */
package co.dalvevel.izmb.api.model.customer;

import co.dalvevel.izmb.api.model.BasicRequest;

public class LoginTicketRequest extends BasicRequest {
    private String username;

    public LoginTicketRequest(String username) {
        this.username = username;
    }
}
