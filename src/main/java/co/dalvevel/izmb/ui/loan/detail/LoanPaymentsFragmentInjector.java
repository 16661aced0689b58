/*
 * Static setters that assign a tracker, a response handler and a view-model factory to a
 * LoanPaymentsFragment's package-visible fields, one field per call. The calls can run in any
 * order.
 */
package co.dalvevel.izmb.ui.loan.detail;

import androidx.lifecycle.ViewModelProvider;

import app.helpers.AnalyticsTracker;
import app.helpers.ResponseHandler;

public final class LoanPaymentsFragmentInjector {
  public static void injectTracker(LoanPaymentsFragment instance, AnalyticsTracker tracker) {
    instance.tracker = tracker;
  }

  public static void injectResponseHandler(LoanPaymentsFragment instance,
      ResponseHandler responseHandler) {
    instance.responseHandler = responseHandler;
  }

  public static void injectViewModelFactory(LoanPaymentsFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
