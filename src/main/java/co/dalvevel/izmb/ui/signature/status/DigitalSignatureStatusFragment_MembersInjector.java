/*
 * Static setters for the package-visible @Inject fields of DigitalSignatureStatusFragment, one for
 * the view model factory and one for the response handler, each assigning the given instance
 * directly.
 */
package co.dalvevel.izmb.ui.signature.status;

import androidx.lifecycle.ViewModelProvider;

import app.helpers.ResponseHandler;

public final class DigitalSignatureStatusFragment_MembersInjector {
    public static void setViewModelFactory(DigitalSignatureStatusFragment instance, ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }

    public static void setResponseHandler(DigitalSignatureStatusFragment instance, ResponseHandler responseHandler) {
        instance.responseHandler = responseHandler;
    }
}
