/*
 * The three status changes an AchTransferChangeStatusRequest can ask for.
 */
package co.dalvevel.izmb.api.model.transfer;

public enum AchTransferChangeAction {
    CANCEL, SUSPEND, RESUME
}
