/*
 * Static setters that place the fragment injector, view model factory and response handler into a
 * BankBranchesActivity. Each one assigns a single field and does nothing else.
 */
package co.dalvevel.izmb.ui.tools;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.helpers.ResponseHandler;
import dagger.android.DispatchingAndroidInjector;

/**
 * Writes BankBranchesActivity's protected fields directly, so it must stay in the same package.
 */
public final class BankBranchesActivityInjector {
  /**
   * The methods are independent of one another: the caller picks the order, and none of them
   * checks its argument for null.
   */
  public static void injectFragmentInjector(BankBranchesActivity instance,
      DispatchingAndroidInjector<Fragment> fragmentInjector) {
    instance.fragmentInjector = fragmentInjector;
  }

  public static void injectViewModelFactory(BankBranchesActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectResponseHandler(BankBranchesActivity instance,
      ResponseHandler responseHandler) {
    instance.responseHandler = responseHandler;
  }
}
