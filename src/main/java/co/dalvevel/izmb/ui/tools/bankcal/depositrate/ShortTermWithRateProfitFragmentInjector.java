/*
 * Static setters that hand a ShortTermWithRateProfitFragment its tracker and view-model factory.
 * The tracker is read in onCreateView and the factory in onActivityCreated.
 */
package co.dalvevel.izmb.ui.tools.bankcal.depositrate;

import androidx.lifecycle.ViewModelProvider;

import app.helpers.AnalyticsTracker;

public final class ShortTermWithRateProfitFragmentInjector {
  public static void setTracker(ShortTermWithRateProfitFragment instance, AnalyticsTracker tracker) {
    instance.screenTracker = tracker;
  }

  public static void setViewModelFactory(ShortTermWithRateProfitFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
