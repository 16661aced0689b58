/*
 * Static setter that writes the given fragment injector directly into DepositRatesActivity's
 * package-visible field.
 */
package co.dalvevel.izmb.ui.tools.bankcal;

import androidx.fragment.app.Fragment;

import dagger.android.DispatchingAndroidInjector;

public final class DepositRatesActivityInjector {
  public static void injectFragmentInjector(DepositRatesActivity instance,
      DispatchingAndroidInjector<Fragment> fragmentInjector) {
    instance.fragmentInjector = fragmentInjector;
  }
}
