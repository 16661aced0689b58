/*
 * Static setters that write a fragment injector, a response handler and a view-model factory into
 * the package-visible fields of a LoanDetailActivity. Each method assigns one field directly, with
 * no checks and no required call order.
 */
package co.dalvevel.izmb.ui.loan.detail;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.helpers.ResponseHandler;

import dagger.android.DispatchingAndroidInjector;

public final class LoanDetailActivityInjector {
  public static void injectFragmentInjector(LoanDetailActivity instance,
      DispatchingAndroidInjector<Fragment> fragmentInjector) {
    instance.fragmentInjector = fragmentInjector;
  }

  public static void injectResponseHandler(LoanDetailActivity instance,
      ResponseHandler responseHandler) {
    instance.responseHandler = responseHandler;
  }

  public static void injectViewModelFactory(LoanDetailActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
