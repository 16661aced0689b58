/*
 * Static setters that fill three package-private fields of a ChequeSheetRegisterDialog.
 * amountWatcher and viewModelFactory are both read in onCreateView, so they must be set before it
 * runs, or setAmountTarget receives null and ViewModelProvider gets no factory.
 */
package co.dalvevel.izmb.ui.cheque.sheets;

import androidx.lifecycle.ViewModelProvider;

import app.helpers.AmountInWords;
import app.helpers.ResponseHandler;

public final class ChequeSheetRegisterDialogInjector {
    public static void setResponseHandler(ChequeSheetRegisterDialog instance, ResponseHandler responseHandler) {
        instance.responseHandler = responseHandler;
    }

    public static void setAmountWatcher(ChequeSheetRegisterDialog instance, AmountInWords amountWatcher) {
        instance.amountWatcher = amountWatcher;
    }

    public static void setViewModelFactory(ChequeSheetRegisterDialog instance, ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
