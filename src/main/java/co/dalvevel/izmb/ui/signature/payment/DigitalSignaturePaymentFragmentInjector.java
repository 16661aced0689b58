/*
 * Writes the view-model factory and the response handler into the payment fragment's
 * package-visible fields, which setupViewModels and handlePaymentResponse then read.
 */
package co.dalvevel.izmb.ui.signature.payment;

import androidx.lifecycle.ViewModelProvider;

import app.helpers.ResponseHandler;

public final class DigitalSignaturePaymentFragmentInjector {
    public static void injectViewModelFactory(DigitalSignaturePaymentFragment instance, ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }

    public static void injectResponseHandler(DigitalSignaturePaymentFragment instance, ResponseHandler responseHandler) {
        instance.liveResponseHandler = responseHandler;
    }
}
