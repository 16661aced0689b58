/*
 * Lists the transfer and payment kinds a ticket can be for.
 */
package co.dalvevel.izmb.api.model.ticket;

public enum TicketType {
	AUTO_TRANSFER,
	AUTO_ACH_TRANSFER,
	BATCH_ACH_TRANSFER,
	BATCH_TRANSFER,
	DEPOSIT_PAYMENT,
	DEPOSIT_BILL_PAYMENT,
	NORMAL_TRANSFER,
	NORMAL_ACH_TRANSFER,
	PAY_LOAN
}
