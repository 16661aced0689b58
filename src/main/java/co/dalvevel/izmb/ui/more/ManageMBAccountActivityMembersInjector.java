package co.dalvevel.izmb.ui.more;

import androidx.fragment.app.Fragment;

import injection.DispatchingFragmentInjector;

/**
 * Only the fragment injector is set for ManageMBAccountActivity.
 */
public final class ManageMBAccountActivityMembersInjector {

  public static void injectFragmentInjector(
      ManageMBAccountActivity instance, DispatchingFragmentInjector<Fragment> fragmentInjector) {
    instance.fragmentInjector = fragmentInjector;
  }
}
