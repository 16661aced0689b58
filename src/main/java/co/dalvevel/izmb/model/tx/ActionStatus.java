/*
 * Outcome of an action: SUCCEED or FAILED.
 */
package co.dalvevel.izmb.model.tx;

public enum ActionStatus {
    SUCCEED, FAILED
}
