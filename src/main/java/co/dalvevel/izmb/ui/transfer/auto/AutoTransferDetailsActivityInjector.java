/*
 * Static setters that write an AutoTransferDetailsActivity's fragment injector, response handler
 * and view model factory into its package-visible fields. The activity holds whatever is passed,
 * so each setter must run before the activity reads that field.
 */
package co.dalvevel.izmb.ui.transfer.auto;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.helpers.ResponseHandler;
import dagger.android.DispatchingAndroidInjector;

public final class AutoTransferDetailsActivityInjector {

  public static void setFragmentInjector(AutoTransferDetailsActivity instance,
      DispatchingAndroidInjector<Fragment> fragmentInjector) {
    instance.fragmentInjector = fragmentInjector;
  }

  public static void setApiHandler(AutoTransferDetailsActivity instance, ResponseHandler responseHandler) {
    instance.responseHandler = responseHandler;
  }

  public static void setViewModelFactory(AutoTransferDetailsActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

}
