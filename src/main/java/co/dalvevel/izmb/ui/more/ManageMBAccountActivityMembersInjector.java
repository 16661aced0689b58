/*
 * Gives a ManageMBAccountActivity its fragment dispatcher by assigning it directly to the
 * activity's fragmentInjector field.
 */
package co.dalvevel.izmb.ui.more;

import androidx.fragment.app.Fragment;

import dagger.android.DispatchingAndroidInjector;

public final class ManageMBAccountActivityMembersInjector {

  public static void injectFragmentInjector(
      ManageMBAccountActivity instance, DispatchingAndroidInjector<Fragment> fragmentInjector) {
    instance.fragmentInjector = fragmentInjector;
  }
}
