/*
 * Static setters that place a ViewModelProvider.Factory and a ResponseHandler into the
 * package-visible @Inject fields of SignDocumentFragment, each overwriting its field.
 */
package co.dalvevel.izmb.ui.signature.sign;

import androidx.lifecycle.ViewModelProvider;

import app.helpers.ResponseHandler;

public final class SignDocumentFragment_MembersInjector {
    public static void setViewModelFactory(SignDocumentFragment instance, ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }

    public static void setResponseHandler(SignDocumentFragment instance, ResponseHandler responseHandler) {
        instance.responseHandler = responseHandler;
    }
}
