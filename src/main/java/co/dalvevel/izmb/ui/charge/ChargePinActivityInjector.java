/*
 * Static setters that write dependencies straight into ChargePinActivity's fields. Despite its
 * name, injectFactory assigns an AnalyticsTracker, and injectFragmentInjector assigns the fragment
 * DispatchingAndroidInjector.
 */
package co.dalvevel.izmb.ui.charge;

import androidx.fragment.app.Fragment;

import app.helpers.AnalyticsTracker;

import dagger.android.DispatchingAndroidInjector;

public final class ChargePinActivityInjector {
  /**
   * The tracker is stored in the analyticsTracker field.
   */
  public static void injectFactory(ChargePinActivity instance, AnalyticsTracker analyticsTracker) {
    instance.analyticsTracker = analyticsTracker;
  }

  public static void injectFragmentInjector(ChargePinActivity instance,
      DispatchingAndroidInjector<Fragment> fragmentInjector) {
    instance.fragmentInjector = fragmentInjector;
  }
}
