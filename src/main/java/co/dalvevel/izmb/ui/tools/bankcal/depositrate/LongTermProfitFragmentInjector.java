/*
 * Static setters that give a LongTermProfitFragment its tracker and view-model factory. Both are
 * read in onCreateView, so these setters must run first.
 */
package co.dalvevel.izmb.ui.tools.bankcal.depositrate;

import androidx.lifecycle.ViewModelProvider;

import app.helpers.AnalyticsTracker;

public final class LongTermProfitFragmentInjector {
  public static void setTracker(LongTermProfitFragment instance, AnalyticsTracker tracker) {
    instance.screenTracker = tracker;
  }

  public static void setViewModelFactory(LongTermProfitFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
