/*
 * Assigns the package-private viewModelFactory and resultHandler fields of ChangePasswordFragment
 * from outside the class; the factory must be set before the fragment's first onCreateView, where
 * setupViewModel hands it to ViewModelProvider.
 */
package co.dalvevel.izmb.ui.more.customer;

import androidx.lifecycle.ViewModelProvider;

import app.helpers.ResponseHandler;

public final class ChangePasswordFragmentInjector {
    public static void injectViewModelFactory(ChangePasswordFragment fragment, ViewModelProvider.Factory viewModelFactory) {
        fragment.viewModelFactory = viewModelFactory;
    }

    public static void injectResultHandler(ChangePasswordFragment fragment, ResponseHandler resultHandler) {
        fragment.resultHandler = resultHandler;
    }

}
