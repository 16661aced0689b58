/*
 * Static setters that fill a HistoryActivity's fragment injector, view model factory, response
 * handler and analytics tracker. Each one is a single assignment.
 */
package co.dalvevel.izmb.ui.tools;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.helpers.AnalyticsTracker;
import app.helpers.ResponseHandler;
import dagger.android.DispatchingAndroidInjector;

/**
 * Writes HistoryActivity's package-private and protected fields directly, so it must stay in the
 * same package.
 */
public final class HistoryActivityInjector {
  public static void injectFragmentInjector(HistoryActivity instance,
      DispatchingAndroidInjector<Fragment> fragmentInjector) {
    instance.fragmentInjector = fragmentInjector;
  }

  public static void injectViewModelFactory(HistoryActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectResponseHandler(HistoryActivity instance,
      ResponseHandler responseHandler) {
    instance.responseHandler = responseHandler;
  }

  /**
   * Takes an AnalyticsTracker and stores it in the analyticsTracker field; no listener is set in
   * this method.
   */
  public static void injectFilterListener(HistoryActivity instance, AnalyticsTracker analyticsTracker) {
    instance.analyticsTracker = analyticsTracker;
  }
}
