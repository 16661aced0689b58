/*
 * Writes a ResponseHandler and a ViewModelProvider.Factory straight into an
 * AddPeyvandCardActivity's package-private fields. Both must run before onCreate, which reads the
 * factory, and before any response reaches the handler.
 */
package co.dalvevel.izmb.ui.tools.peyvand.addition;

import androidx.lifecycle.ViewModelProvider;

import app.helpers.ResponseHandler;

public final class AddPeyvandCardActivityInjector {

    public static void injectLiveHandler(AddPeyvandCardActivity addPeyvandCardActivity, ResponseHandler responseHandler) {
        addPeyvandCardActivity.liveHandler = responseHandler;
    }

    public static void injectViewModelFactory(AddPeyvandCardActivity addPeyvandCardActivity, ViewModelProvider.Factory viewModelFactory) {
        addPeyvandCardActivity.viewModelFactory = viewModelFactory;
    }
}
