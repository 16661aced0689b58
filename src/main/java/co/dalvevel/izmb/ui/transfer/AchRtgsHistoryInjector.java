package co.dalvevel.izmb.ui.transfer;

import androidx.fragment.app.Fragment;

import injector.DispatchingFragmentInjector;

/**
 * Sets the DispatchingFragmentInjector directly on the activity field, so that field must be
 * package-visible.
 */
public final class AchRtgsHistoryInjector {
  public static void injectFragmentInjector(AchRtgsHistoryActivity target,
      DispatchingFragmentInjector<Fragment> fragmentInjector) {
    target.fragmentInjector = fragmentInjector;
  }
}
