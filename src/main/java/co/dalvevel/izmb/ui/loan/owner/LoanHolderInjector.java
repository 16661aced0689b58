/*
 * Static setters that write the response handler and view model factory into LoanHolderActivity's
 * package-visible fields. Both must be called before its onCreate runs.
 */
package co.dalvevel.izmb.ui.loan.owner;

import androidx.lifecycle.ViewModelProvider;

import app.helpers.ResponseHandler;

public final class LoanHolderInjector {
    public static void setResponseHandler(LoanHolderActivity instance, ResponseHandler responseHandler) {
        instance.responseHandler = responseHandler;
    }

    public static void setViewModelFactory(LoanHolderActivity instance, ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
