/*
 * Callback invoked with byte counts and a percentage as an upload progresses.
 */
package co.dalvevel.sdk.ekyc.io.network.model;

public interface ProgressRequestListener {
    void onProgress(long written, long speed, long total, int to100);
}
