/*
 * Sets the dependencies of a MoreFragment by direct field assignment: the view-model factory and
 * an AnalyticsTracker, which injectDispatcher writes into screenTracker.
 */
package co.dalvevel.izmb.ui.more;

import androidx.lifecycle.ViewModelProvider;

import app.helpers.AnalyticsTracker;

public final class MoreFragmentMembersInjector {

  public static void injectViewModelFactory(
      MoreFragment instance, ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectDispatcher(MoreFragment instance, AnalyticsTracker screenTracker) {
    instance.screenTracker = screenTracker;
  }
}
