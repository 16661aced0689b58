/*
 * Four states of a live response: in progress, two kinds of success, and failure.
 */
package co.dalvevel.izmb.model;

public enum LiveResponseStatus {
    IN_PROGRESS, SUCCEED, SUCCEED_NO_DATA, FAILED
}
