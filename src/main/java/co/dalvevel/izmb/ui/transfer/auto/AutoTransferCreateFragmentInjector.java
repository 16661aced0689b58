/*
 * Static setters that write an AutoTransferCreateFragment's tracker, response handler, amount
 * formatter and view model factory straight into its package-visible fields, with no checks.
 */
package co.dalvevel.izmb.ui.transfer.auto;

import androidx.lifecycle.ViewModelProvider;

import app.helpers.AmountInWords;
import app.helpers.AnalyticsTracker;
import app.helpers.ResponseHandler;

public final class AutoTransferCreateFragmentInjector {

  public static void setTracker(AutoTransferCreateFragment instance, AnalyticsTracker tracker) {
    instance.analyticsTracker = tracker;
  }

  /**
   * Stored in the fragment's responseHandler field despite the apiHandler parameter name.
   */
  public static void setApiHandler(AutoTransferCreateFragment instance, ResponseHandler apiHandler) {
    instance.responseHandler = apiHandler;
  }

  public static void setFormatter(AutoTransferCreateFragment instance, AmountInWords formatter) {
    instance.amountInWords = formatter;
  }

  public static void setViewModelFactory(AutoTransferCreateFragment instance, ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

}
