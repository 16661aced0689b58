/*
 * Subclass of TransferResponse that adds no fields.
 */
package co.dalvevel.izmb.api.model.transfer;

public class AutoAchTransferResponse extends TransferResponse {
}
