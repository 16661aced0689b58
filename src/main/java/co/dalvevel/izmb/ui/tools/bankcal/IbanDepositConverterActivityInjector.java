/*
 * Static setters for IbanDepositConverterActivity's child fragment injector, response handler and
 * view model factory, each assigned directly to its package-visible field. The factory must be set
 * before the activity's onCreate builds its view model.
 */
package co.dalvevel.izmb.ui.tools.bankcal;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.helpers.ResponseHandler;

import dagger.android.DispatchingAndroidInjector;

public final class IbanDepositConverterActivityInjector {
  public static void injectChildInjector(IbanDepositConverterActivity instance,
      DispatchingAndroidInjector<Fragment> childInjector) {
    instance.childInjector = childInjector;
  }

  public static void injectResponseHandler(IbanDepositConverterActivity instance,
      ResponseHandler responseHandler) {
    instance.responseHandler = responseHandler;
  }

  public static void injectViewModelFactory(IbanDepositConverterActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
