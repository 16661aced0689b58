/*
 * Single-method callback that receives the Throwable when an operation fails.
 */
package app.network.api;

public interface ErrorCallback {
    void onError(Throwable throwable);
}
