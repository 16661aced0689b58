/*
 * Login ticket response adding nothing to BasicResponse.
 */
package co.dalvevel.izmb.api.model.customer;

import co.dalvevel.izmb.model.BasicResponse;

public class LoginTicketResponse extends BasicResponse {
}
