/*
 * Sets the three package-level dependencies of LoanReadyToPaysFragment; injectLoanHelper fills
 * responseHandler, and all of them must run before the fragment creates its view.
 */
package co.dalvevel.izmb.ui.loan.payable;

import androidx.lifecycle.ViewModelProvider;

import app.helpers.ResponseHandler;
import app.helpers.AnalyticsTracker;

public final class LoanReadyToPaysFragmentInjector {
  public static void injectAnalytics(LoanReadyToPaysFragment target,
      AnalyticsTracker analytics) {
    target.analytics = analytics;
  }

  public static void injectLoanHelper(LoanReadyToPaysFragment target, ResponseHandler responseHandler) {
    target.responseHandler = responseHandler;
  }

  public static void injectViewModelFactory(LoanReadyToPaysFragment target,
      ViewModelProvider.Factory viewModelFactory) {
    target.viewModelFactory = viewModelFactory;
  }
}
