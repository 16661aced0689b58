/*
 * Sets the dependencies of an ActiveSessionsActivity through static setters that write straight
 * into its fields: the fragment dispatcher, the view-model factory, the ResponseHandler and a
 * DeviceInfo. No setter checks its argument, so a null is stored as given. No setter depends on
 * another, so they can be called in any order.
 */
package co.dalvevel.izmb.ui.more;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.helpers.DeviceInfo;
import app.helpers.ResponseHandler;

import dagger.android.DispatchingAndroidInjector;

public final class ActiveSessionsActivityMembersInjector {

  public static void injectFragmentInjector(
      ActiveSessionsActivity instance, DispatchingAndroidInjector<Fragment> fragmentInjector) {
    instance.fragmentInjector = fragmentInjector;
  }

  public static void injectViewModelFactory(
      ActiveSessionsActivity instance, ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectResponseHandler(
          ActiveSessionsActivity instance, ResponseHandler responseHandler) {
    instance.responseHandler = responseHandler;
  }


  /**
   * The setter's name mentions a session service, but what it writes is the activity's appInfo
   * field, using the DeviceInfo it is handed.
   */
  public static void injectSessionService(ActiveSessionsActivity instance, DeviceInfo appInfo) {
    instance.appInfo = appInfo;
  }
}
