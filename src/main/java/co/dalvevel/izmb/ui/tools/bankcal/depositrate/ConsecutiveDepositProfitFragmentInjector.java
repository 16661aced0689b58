/*
 * Static setters that assign the tracker and the view-model factory to a
 * ConsecutiveDepositProfitFragment. Both must run before the fragment's onCreateView and
 * onActivityCreated read them.
 */
package co.dalvevel.izmb.ui.tools.bankcal.depositrate;

import androidx.lifecycle.ViewModelProvider;

import app.helpers.AnalyticsTracker;

public final class ConsecutiveDepositProfitFragmentInjector {
  public static void setTracker(ConsecutiveDepositProfitFragment instance,
      AnalyticsTracker tracker) {
    instance.screenTracker = tracker;
  }

  public static void setViewModelFactory(ConsecutiveDepositProfitFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
