package co.dalvevel.izmb.ui.more;

import androidx.fragment.app.Fragment;

import injection.DispatchingFragmentInjector;

/**
 * Only the fragment injector is set for NotificationsActivity.
 */
public final class NotificationsActivityMembersInjector {

  public static void injectFragmentInjector(
      NotificationsActivity instance, DispatchingFragmentInjector<Fragment> fragmentInjector) {
    instance.fragmentInjector = fragmentInjector;
  }
}
