package co.dalvevel.izmb.ui.transfer;

import androidx.fragment.app.Fragment;

import dagger.android.DispatchingAndroidInjector;

/**
 * Sets the DispatchingAndroidInjector directly on the activity field, so that field must be
 * package-visible.
 */
public final class AchRtgsHistoryInjector {
  public static void injectFragmentInjector(AchRtgsHistoryActivity target,
      DispatchingAndroidInjector<Fragment> fragmentInjector) {
    target.fragmentInjector = fragmentInjector;
  }
}
