/*
 * Static setters that write an analytics tracker, a response handler and a view-model factory into
 * a LoanDetailFragment's package-visible fields. The tracker goes into the field named
 * screenTracker, not tracker.
 */
package co.dalvevel.izmb.ui.loan.detail;

import androidx.lifecycle.ViewModelProvider;

import app.helpers.AnalyticsTracker;
import app.helpers.ResponseHandler;

public final class LoanDetailFragmentInjector {
  public static void injectTracker(LoanDetailFragment instance, AnalyticsTracker tracker) {
    instance.screenTracker = tracker;
  }

  public static void injectResponseHandler(LoanDetailFragment instance,
      ResponseHandler responseHandler) {
    instance.responseHandler = responseHandler;
  }

  public static void injectViewModelFactory(LoanDetailFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
