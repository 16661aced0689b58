/*
 * Assigns the dispatching fragment injector into FlightTicketActivity's package-visible field,
 * which supportFragmentInjector later returns.
 */
package co.dalvevel.izmb.ui.ticket;

import dagger.android.DispatchingAndroidInjector;

import androidx.fragment.app.Fragment;

public final class FlightTicketActivityInjector {
  public static void injectFragmentInjector(FlightTicketActivity activity,
      DispatchingAndroidInjector<Fragment> fragmentInjector) {
    activity.fragmentInjector = fragmentInjector;
  }
}
