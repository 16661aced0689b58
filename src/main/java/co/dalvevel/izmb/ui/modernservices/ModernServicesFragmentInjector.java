/*
 * Static setters that put a view-model factory, a response handler and an analytics tracker into a
 * ModernServicesFragment by direct field assignment.
 */
package co.dalvevel.izmb.ui.modernservices;

import androidx.lifecycle.ViewModelProvider;

import app.helpers.AnalyticsTracker;
import app.helpers.ResponseHandler;

/**
 * Writes ModernServicesFragment's package-private fields directly, so it must stay in the same
 * package.
 */
public final class ModernServicesFragmentInjector {
  /**
   * Each setter overwrites whatever the field held before, and none of them checks for null.
   */
  public static void injectViewModelFactory(ModernServicesFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectResponseHandler(ModernServicesFragment instance,
      ResponseHandler responseHandler) {
    instance.responseHandler = responseHandler;
  }

  public static void injectAnalyticsTracker(ModernServicesFragment instance,
      AnalyticsTracker analyticsTracker) {
    instance.analyticsTracker = analyticsTracker;
  }
}
