/*
 * Static setters that fill the injected fields of BatchTransferDestinationsActivity, one field per
 * method. The activity reads viewModelFactory in onCreate, and it uses responseHandler and
 * analyticsTracker only when transfer results arrive, so all of them need to be set before those
 * points.
 */
package co.dalvevel.izmb.ui.transfer.batch;

import dagger.android.DispatchingAndroidInjector;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.helpers.AmountInWords;
import app.helpers.AnalyticsTracker;
import app.helpers.ResponseHandler;

public final class BatchTransferDestinationsActivity_Injector {
    public static void setAnalytics(BatchTransferDestinationsActivity target,
                                    AnalyticsTracker analyticsTracker) {
        target.analyticsTracker = analyticsTracker;
    }

    /**
     * This instance is what the activity returns from supportFragmentInjector for its fragments.
     */
    public static void setFragmentInjector(BatchTransferDestinationsActivity target,
                                           DispatchingAndroidInjector<Fragment> fragmentInjector) {
        target.fragmentInjector = fragmentInjector;
    }

    /**
     * The ResponseHandler here decides which callbacks the activity's result observers run.
     */
    public static void setLiveResponseHandler(BatchTransferDestinationsActivity target,
                                              ResponseHandler liveResponseHandler) {
        target.responseHandler = liveResponseHandler;
    }

    /**
     * The AmountInWords argument is stored in amountFormatter.
     */
    public static void setTransferHandler(BatchTransferDestinationsActivity target,
                                          AmountInWords amountFormatter) {
        target.amountFormatter = amountFormatter;
    }

    public static void setViewModelFactory(BatchTransferDestinationsActivity target,
                                           ViewModelProvider.Factory viewModelFactory) {
        target.viewModelFactory = viewModelFactory;
    }
}
