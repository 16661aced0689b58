/*
 * Writes the response handler into the receipt fragment's package-visible field, which
 * submitRequest and handleResult use.
 */
package co.dalvevel.izmb.ui.signature.payment;

import app.helpers.ResponseHandler;

public final class DigitalSignatureReceiptFragmentInjector {
    public static void injectResponseHandler(DigitalSignatureReceiptFragment instance, ResponseHandler responseHandler) {
        instance.responseHandler = responseHandler;
    }
}
