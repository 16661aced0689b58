/*
 * Static setters that assign a ShortTermProfitFragment's tracker and view-model factory.
 * onCreateView reads both, so these setters must be called before it.
 */
package co.dalvevel.izmb.ui.tools.bankcal.depositrate;

import androidx.lifecycle.ViewModelProvider;

import app.helpers.AnalyticsTracker;

public final class ShortTermProfitFragmentInjector {
  public static void setTracker(ShortTermProfitFragment instance, AnalyticsTracker tracker) {
    instance.screenTracker = tracker;
  }

  public static void setViewModelFactory(ShortTermProfitFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
