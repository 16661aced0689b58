/*
 * Sets the dependencies of an AboutUsActivity by writing straight into its fields. There is one
 * static setter for each field, and none of them checks its argument. injectAboutService fills the
 * appInfo field with a DeviceInfo.
 */
package co.dalvevel.izmb.ui.more;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.helpers.DeviceInfo;

import dagger.android.DispatchingAndroidInjector;

public final class AboutUsActivityMembersInjector {

  public static void injectFragmentInjector(
      AboutUsActivity instance, DispatchingAndroidInjector<Fragment> fragmentInjector) {
    instance.fragmentInjector = fragmentInjector;
  }

  public static void injectViewModelFactory(
      AboutUsActivity instance, ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectAboutService(AboutUsActivity instance, DeviceInfo appInfo) {
    instance.appInfo = appInfo;
  }
}
