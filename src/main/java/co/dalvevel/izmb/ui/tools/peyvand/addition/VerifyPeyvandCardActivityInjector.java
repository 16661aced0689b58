/*
 * Writes a ResponseHandler and a ViewModelProvider.Factory straight into a
 * VerifyPeyvandCardActivity's package-private fields. Both must be set before onCreate, which uses
 * the factory, and before any response reaches liveHandler.
 */
package co.dalvevel.izmb.ui.tools.peyvand.addition;

import androidx.lifecycle.ViewModelProvider;

import app.helpers.ResponseHandler;

public final class VerifyPeyvandCardActivityInjector {

    public static void injectLiveHandler(VerifyPeyvandCardActivity verifyPeyvandCardActivity, ResponseHandler responseHandler) {
        verifyPeyvandCardActivity.liveHandler = responseHandler;
    }

    public static void injectViewModelFactory(VerifyPeyvandCardActivity verifyPeyvandCardActivity, ViewModelProvider.Factory viewModelFactory) {
        verifyPeyvandCardActivity.viewModelFactory = viewModelFactory;
    }
}
