/*
 * Static setters that fill the package-private responseHandler and viewModelFactory fields of a
 * ChequeSheetBlockDialog. The factory must be set before onCreateDialog, which passes it to
 * ViewModelProvider.
 */
package co.dalvevel.izmb.ui.cheque.sheets;

import androidx.lifecycle.ViewModelProvider;

import app.helpers.ResponseHandler;

public final class ChequeSheetBlockDialogInjector {
    public static void setResponseHandler(ChequeSheetBlockDialog instance, ResponseHandler responseHandler) {
        instance.responseHandler = responseHandler;
    }

    public static void setViewModelFactory(ChequeSheetBlockDialog instance, ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
