package co.dalvevel.izmb.ui.tools.bankcal;

import androidx.fragment.app.Fragment;

import injection.DispatchingFragmentInjector;

/**
 * Sets the injected fragment dispatcher on DepositRatesActivity.
 */
public final class DepositRatesActivityInjector {
  public static void injectFragmentInjector(DepositRatesActivity instance,
      DispatchingFragmentInjector<Fragment> fragmentInjector) {
    instance.fragmentInjector = fragmentInjector;
  }
}
