package co.dalvevel.izmb.ui.charge;

import androidx.fragment.app.Fragment;

import injection.DispatchingFragmentInjector;

public final class GiftCardActivityInjector {
  /**
   * Sets GiftCardActivity's fragmentInjector field directly; it must be package-visible.
   */
  public static void injectFragmentInjector(GiftCardActivity instance,
      DispatchingFragmentInjector<Fragment> fragmentInjector) {
    instance.fragmentInjector = fragmentInjector;
  }
}
