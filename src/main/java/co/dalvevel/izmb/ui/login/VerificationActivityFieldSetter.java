/*
 * Fills VerificationActivity's two package-visible dependencies from outside. Both must be set
 * before the activity's onCreate builds its SessionViewModel with the factory, and before any
 * server result reaches the response handler.
 */
package co.dalvevel.izmb.ui.login;

import androidx.lifecycle.ViewModelProvider;

import app.helpers.ResponseHandler;

public final class VerificationActivityFieldSetter {

    public static void injectResponseHandler(VerificationActivity verificationActivity,
                                             ResponseHandler responseHandler) {
        verificationActivity.responseHandler = responseHandler;
    }

    public static void injectViewModelFactory(VerificationActivity verificationActivity,
                                              ViewModelProvider.Factory viewModelFactory) {
        verificationActivity.viewModelFactory = viewModelFactory;
    }
}
