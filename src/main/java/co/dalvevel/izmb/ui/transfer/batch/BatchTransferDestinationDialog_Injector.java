/*
 * Static setters that store injected collaborators into a BatchTransferDestinationDialog, each
 * writing exactly one field on the given target.
 */
package co.dalvevel.izmb.ui.transfer.batch;

import androidx.lifecycle.ViewModelProvider;

import app.helpers.AmountInWords;
import app.helpers.ResponseHandler;

public final class BatchTransferDestinationDialog_Injector {
    /**
     * The ResponseHandler argument is stored in the dialog's apiHandler field.
     */
    public static void setLiveResponseHandler(BatchTransferDestinationDialog target,
                                              ResponseHandler liveResponseHandler) {
        target.apiHandler = liveResponseHandler;
    }

    /**
     * The AmountInWords argument goes into amountFormatter; no other field is touched.
     */
    public static void setTransferHandler(BatchTransferDestinationDialog target,
                                          AmountInWords amountFormatter) {
        target.amountFormatter = amountFormatter;
    }

    public static void setViewModelFactory(BatchTransferDestinationDialog target,
                                           ViewModelProvider.Factory viewModelFactory) {
        target.viewModelFactory = viewModelFactory;
    }
}
