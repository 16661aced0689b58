/*
 * Lets code outside MatchingFragment set the fragment's package-private responseHandler field.
 */
package co.dalvevel.izmb.ui.kyc.step.matching;

import app.helpers.ResponseHandler;

public final class MatchingFragmentHandlerSetter {
    public static void setResponseHandler(MatchingFragment fragment, ResponseHandler responseHandler) {
        fragment.responseHandler = responseHandler;
    }
}
