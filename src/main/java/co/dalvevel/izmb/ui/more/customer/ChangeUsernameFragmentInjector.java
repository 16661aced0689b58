/*
 * Assigns the package-private viewModelFactory and resultHandler fields of ChangeUsernameFragment;
 * the factory must be set before the fragment's first onCreateView.
 */
package co.dalvevel.izmb.ui.more.customer;

import androidx.lifecycle.ViewModelProvider;

import app.helpers.ResponseHandler;

public final class ChangeUsernameFragmentInjector {

    public static void injectViewModelFactory(ChangeUsernameFragment fragment, ViewModelProvider.Factory viewModelFactory) {
        fragment.viewModelFactory = viewModelFactory;
    }

    public static void injectResultHandler(ChangeUsernameFragment fragment, ResponseHandler resultHandler) {
        fragment.resultHandler = resultHandler;
    }

}
