/*
 * Writes AutoTransferActivity's package-visible fields directly, one plain assignment per static
 * method with no null check, so each field holds whatever was last passed in and stays unset until
 * its method runs.
 */
package co.dalvevel.izmb.ui.transfer;

import androidx.fragment.app.Fragment;

import app.helpers.AnalyticsTracker;

import dagger.android.DispatchingAndroidInjector;

public final class AutoTransferInjector {
  /**
   * injectTransferFactory assigns the AnalyticsTracker to analyticsTracker, not to a factory.
   */
  public static void injectTransferFactory(AutoTransferActivity target,
      AnalyticsTracker analyticsTracker) {
    target.analyticsTracker = analyticsTracker;
  }

  public static void injectFragmentInjector(AutoTransferActivity target,
      DispatchingAndroidInjector<Fragment> fragmentInjector) {
    target.fragmentInjector = fragmentInjector;
  }
}
