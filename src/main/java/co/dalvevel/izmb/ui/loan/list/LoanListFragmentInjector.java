/*
 * Static setters that assign a tracker, a response handler and a view-model factory to a
 * LoanListFragment's package-visible fields. Each call is independent.
 */
package co.dalvevel.izmb.ui.loan.list;

import androidx.lifecycle.ViewModelProvider;

import app.helpers.AnalyticsTracker;
import app.helpers.ResponseHandler;

public final class LoanListFragmentInjector {
  public static void injectTracker(LoanListFragment instance, AnalyticsTracker tracker) {
    instance.tracker = tracker;
  }

  public static void injectResponseHandler(LoanListFragment instance,
      ResponseHandler responseHandler) {
    instance.responseHandler = responseHandler;
  }

  public static void injectViewModelFactory(LoanListFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
