/*
 * Sets ScannerFragment's package-private factory and response handler. Both must be assigned
 * before onViewCreated builds the view model and before a club result is handled.
 */
package co.dalvevel.izmb.ui.scanner;

import androidx.lifecycle.ViewModelProvider;

import app.helpers.ResponseHandler;

public final class ScannerFragmentInjector {

    public static void injectViewModelFactory(ScannerFragment instance, ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }

    public static void injectResultHandler(ScannerFragment instance, ResponseHandler resultHandler) {
        instance.resultHandler = resultHandler;
    }
}
