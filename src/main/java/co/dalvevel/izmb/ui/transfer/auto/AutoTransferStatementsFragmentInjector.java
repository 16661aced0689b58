/*
 * Static setters that write an AutoTransferStatementsFragment's tracker, response handler and view
 * model factory into its package-visible fields. The fragment reads the tracker in onCreateView,
 * so setTracker must run before then.
 */
package co.dalvevel.izmb.ui.transfer.auto;

import androidx.lifecycle.ViewModelProvider;

import app.helpers.AnalyticsTracker;
import app.helpers.ResponseHandler;

public final class AutoTransferStatementsFragmentInjector {

  public static void setTracker(AutoTransferStatementsFragment instance, AnalyticsTracker tracker) {
    instance.tracker = tracker;
  }

  public static void setApiHandler(AutoTransferStatementsFragment instance, ResponseHandler apiHandler) {
    instance.apiHandler = apiHandler;
  }

  public static void setViewModelFactory(AutoTransferStatementsFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

}
