/*
 * Read-only contract with a single method that exposes a process id string.
 */
package co.dalvevel.sdk.ekyc.model;

public interface KycStart {

    String getProcessId();
}
