/*
 * Static setters that fill TopupActivity's package-private fields: the fragment injector, the
 * ViewModelProvider.Factory and the ResponseHandler. viewModelFactory has to be set before
 * onCreate, because initViewModels passes it to ViewModelProvider.
 */
package co.dalvevel.izmb.ui.charge;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.helpers.ResponseHandler;

import dagger.android.DispatchingAndroidInjector;

public final class TopupActivityInjector {
  public static void injectFragmentInjector(TopupActivity instance,
      DispatchingAndroidInjector<Fragment> fragmentInjector) {
    instance.fragmentInjector = fragmentInjector;
  }

  public static void injectFactory(TopupActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectResponseHandler(TopupActivity instance,
      ResponseHandler responseHandler) {
    instance.responseHandler = responseHandler;
  }
}
