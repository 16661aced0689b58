/*
 * Routes API responses. Successful ones go to the callback; failed ones with certain error codes
 * open the login or registration screen, and other failures go to a fallback callback or an error
 * dialog. The three public entry points fix the flags and the fallback, then delegate to
 * dispatchResponse.
 */
package app.helpers;

import android.content.Context;
import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.model.BasicResponse;
import co.dalvevel.izmb.ui.login.BankLoginActivity;
import co.dalvevel.izmb.ui.login.RegisterActivity;
import co.dalvevel.izmb.widget.CustomToast;
import co.dalvevel.izmb.widget.ErrorDialog;

public class ResponseHandler {

    public interface ResponseCallback<T> {
        void onResult(T response);
    }

    /**
     * Both redirects are enabled and there is no fallback, so unmatched errors show a dialog.
     */
    public <T extends BasicResponse> void handleResponse(Context context, ResponseCallback<T> callback, T response) {
        dispatchResponse(context, callback, null, response, true, true);
    }

    public <T extends BasicResponse> void handleResponseWithFlags(Context context, ResponseCallback<T> callback, T response, boolean showLoginForLoginError, boolean showRegistrationForSignupError) {
        dispatchResponse(context, callback, null, response, showLoginForLoginError, showRegistrationForSignupError);
    }

    public <T extends BasicResponse> void handleResponseWithFallback(Context context, ResponseCallback<T> callback, ResponseCallback<T> fallbackCallback, T response) {
        dispatchResponse(context, callback, fallbackCallback, response, true, true);
    }

    /**
     * A null response does nothing. A successful response with a null callback is dropped.
     */
    public <T extends BasicResponse> void dispatchResponse(Context context, ResponseCallback<T> callback, ResponseCallback<T> fallbackCallback, T response, boolean showLoginForLoginError, boolean showRegistrationForSignupError) {
        if (response != null) {
            if (response.isSuccessful()) {
                if (callback != null)
                    callback.onResult(response);
            } else {
                // Error "28" or "31" opens BankLoginActivity when the flag allows it, and the
                // return skips the fallback and the dialog.
                if (("28".equals(response.getError()) || "31".equals(response.getError())) && showLoginForLoginError) {
                    context.startActivity(new Intent(context, BankLoginActivity.class));
                    return;
                }
                if ("13".equals(response.getError()) && showRegistrationForSignupError) {
                    // CLEAR_TASK with NEW_TASK leaves RegisterActivity as the only activity in its
                    // task; NO_HISTORY removes it once the user leaves it.
                    final Intent intent = new Intent(context, RegisterActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY
                            | Intent.FLAG_ACTIVITY_NEW_TASK
                            | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    context.startActivity(intent);
                    return;
                }

                // Reached when no error code matched or its flag was false; a supplied fallback
                // replaces the default dialog.
                if (fallbackCallback != null)
                    fallbackCallback.onResult(response);
                else {
                    // A null server message is replaced by the server_connection_error string.
                    String message = String.format("%s", (response.getMessage() != null) ? response.getMessage() : context.getString(R.string.server_connection_error));
                    try {
                        ErrorDialog dialog = ErrorDialog.newInstance(message);
                        // If context is not an AppCompatActivity, the cast throws and the message
                        // is shown as a CustomToast instead; any other failure while showing the
                        // dialog goes the same way.
                        dialog.show(((AppCompatActivity) context).getSupportFragmentManager(), null);

                    } catch (Exception e) {
                        new CustomToast(context, message);
                    }
                }
            }
        }
    }

}
