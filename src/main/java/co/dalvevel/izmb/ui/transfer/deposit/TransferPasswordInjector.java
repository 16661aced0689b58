/*
 * Static setters that assign TransferPasswordActivity's package-private analytics tracker,
 * response handler and view-model factory; setTransferHandler is the one that sets the analytics
 * tracker.
 */
package co.dalvevel.izmb.ui.transfer.deposit;

import androidx.lifecycle.ViewModelProvider;

import app.helpers.AnalyticsTracker;
import app.helpers.ResponseHandler;

public final class TransferPasswordInjector {
  public static void setTransferHandler(TransferPasswordActivity instance,
      AnalyticsTracker analyticsTracker) {
    instance.analyticsTracker = analyticsTracker;
  }

  public static void setResponseHandler(TransferPasswordActivity instance,
      ResponseHandler responseHandler) {
    instance.responseHandler = responseHandler;
  }

  /**
   * The factory has to be set before the activity's onCreate, which builds both of its view models
   * from it.
   */
  public static void setViewModelFactory(TransferPasswordActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
