/*
 * Assigns the package-private resultHandler and viewModelFactory fields of
 * ManageMobileBankAccountFragment; the factory must be set before the first onCreateView, where
 * initViews builds the view model.
 */
package co.dalvevel.izmb.ui.more.customer;

import androidx.lifecycle.ViewModelProvider;

import app.helpers.ResponseHandler;

public final class ManageMobileBankAccountFragmentInjector {

    public static void injectResultHandler(ManageMobileBankAccountFragment fragment, ResponseHandler resultHandler) {
        fragment.resultHandler = resultHandler;
    }

    public static void injectViewModelFactory(ManageMobileBankAccountFragment fragment, ViewModelProvider.Factory viewModelFactory) {
        fragment.viewModelFactory = viewModelFactory;
    }

}
