/*
 * Exposes a static setter that assigns the response handler into the inquiry fragment's
 * package-private field.
 */
package co.dalvevel.izmb.ui.kyc.step.inquiry;

import app.helpers.ResponseHandler;

public final class InquiryFragmentInjector {

    public static void setResponseHandler(InquiryWithReferenceFragment target, ResponseHandler responseHandler) {
        target.responseHandler = responseHandler;
    }
}
