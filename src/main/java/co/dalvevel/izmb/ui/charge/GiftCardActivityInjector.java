/*
 * A single static setter that assigns a fragment DispatchingAndroidInjector to GiftCardActivity's
 * fragmentInjector field.
 */
package co.dalvevel.izmb.ui.charge;

import androidx.fragment.app.Fragment;

import dagger.android.DispatchingAndroidInjector;

public final class GiftCardActivityInjector {
  public static void injectFragmentInjector(GiftCardActivity instance,
      DispatchingAndroidInjector<Fragment> fragmentInjector) {
    instance.fragmentInjector = fragmentInjector;
  }
}
