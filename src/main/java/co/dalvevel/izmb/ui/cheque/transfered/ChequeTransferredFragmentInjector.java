/*
 * Static setters that write the fragment's dependencies into its package-private fields; they must
 * run before onCreateView, which uses analyticsTracker, and onViewCreated, which uses the factory.
 */
package co.dalvevel.izmb.ui.cheque.transfered;

import androidx.lifecycle.ViewModelProvider;

import app.helpers.AnalyticsTracker;
import app.helpers.ResponseHandler;

public final class ChequeTransferredFragmentInjector {
    public static void setAnalyticsTracker(ChequeTransferredFragment instance, AnalyticsTracker analyticsTracker) {
        instance.analyticsTracker = analyticsTracker;
    }

    /**
     * Stores the handler that onChequesResponse passes each cheque response through.
     */
    public static void setChequeRequester(ChequeTransferredFragment instance, ResponseHandler responseHandler) {
        instance.responseHandler = responseHandler;
    }

    public static void setViewModelFactory(ChequeTransferredFragment instance, ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
