/*
 * Assigns the package-private resultHandler and viewModelFactory fields of
 * ChangeTransferPasswordFragment; the factory must be set before the fragment's first onCreateView
 * builds its view model.
 */
package co.dalvevel.izmb.ui.more.customer;

import androidx.lifecycle.ViewModelProvider;

import app.helpers.ResponseHandler;

public final class ChangeTransferPasswordFragmentInjector {

    public static void injectResultHandler(ChangeTransferPasswordFragment fragment, ResponseHandler resultHandler) {
        fragment.resultHandler = resultHandler;
    }

    public static void injectViewModelFactory(ChangeTransferPasswordFragment fragment, ViewModelProvider.Factory viewModelFactory) {
        fragment.viewModelFactory = viewModelFactory;
    }

}
