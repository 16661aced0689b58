/*
 * Generic single-method callback that receives the decoded response of type T on success.
 */
package app.network.api;

public interface SuccessCallback<T> {
    void onSuccess(T response);
}
