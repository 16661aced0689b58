/*
 * Static setters that fill CurrencyRatesActivity's fragment injector, response handler and view
 * model fields. Each one writes the given object straight into the package-visible field of the
 * instance passed in, with no checks.
 */
package co.dalvevel.izmb.ui.tools.bankcal;

import app.helpers.ResponseHandler;
import app.profit.DepositViewModel;

import androidx.fragment.app.Fragment;

import dagger.android.DispatchingAndroidInjector;

public final class CurrencyRatesActivityInjector {
  public static void injectFragmentInjector(CurrencyRatesActivity instance,
      DispatchingAndroidInjector<Fragment> fragmentInjector) {
    instance.fragmentInjector = fragmentInjector;
  }

  public static void injectResponseHandler(CurrencyRatesActivity instance,
      ResponseHandler responseHandler) {
    instance.responseHandler = responseHandler;
  }

  public static void injectViewModel(CurrencyRatesActivity instance, DepositViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
