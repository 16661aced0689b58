/*
 * Static setters that copy a fragment injector, a response handler and a view-model factory into
 * the matching package-visible fields of a LoanAutoPayActivity. Each method sets one field with no
 * checks, so the calls can run in any order.
 */
package co.dalvevel.izmb.ui.loan.detail;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.helpers.ResponseHandler;

import dagger.android.DispatchingAndroidInjector;

public final class LoanAutoPayActivityInjector {
  public static void injectFragmentInjector(LoanAutoPayActivity instance,
      DispatchingAndroidInjector<Fragment> fragmentInjector) {
    instance.fragmentInjector = fragmentInjector;
  }

  public static void injectResponseHandler(LoanAutoPayActivity instance,
      ResponseHandler responseHandler) {
    instance.responseHandler = responseHandler;
  }

  public static void injectViewModelFactory(LoanAutoPayActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
