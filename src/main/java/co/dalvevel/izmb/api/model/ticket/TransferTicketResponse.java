/*
 * Response with no fields of its own beyond BasicResponse.
 */
package co.dalvevel.izmb.api.model.ticket;

import co.dalvevel.izmb.model.BasicResponse;

public class TransferTicketResponse extends BasicResponse {
}
