/*
 * Assigns five dependencies to DepositTransferActivity's package-visible fields, each static
 * method doing a single unchecked assignment that overwrites any earlier value. The methods do not
 * depend on each other and can run in any order.
 */
package co.dalvevel.izmb.ui.transfer;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.helpers.AmountInWords;
import app.helpers.AnalyticsTracker;
import app.helpers.ResponseHandler;

import dagger.android.DispatchingAndroidInjector;

/**
 * Field setters for DepositTransferActivity. injectFragmentInjector fills fragmentInjector, and
 * injectTransferViewModelFactory fills tomanFormatter with an AmountInWords.
 */
public final class DepositTransferInjector {
  /**
   * Stores the AnalyticsTracker in analyticsTracker; no factory is set despite the method's name.
   */
  public static void injectTransferFactory(DepositTransferActivity target,
      AnalyticsTracker analyticsTracker) {
    target.analyticsTracker = analyticsTracker;
  }

  public static void injectFragmentInjector(DepositTransferActivity target,
      DispatchingAndroidInjector<Fragment> fragmentInjector) {
    target.fragmentInjector = fragmentInjector;
  }

  public static void injectResponseHandler(DepositTransferActivity target,
      ResponseHandler responseHandler) {
    target.responseHandler = responseHandler;
  }

  public static void injectTransferViewModelFactory(DepositTransferActivity target,
      AmountInWords tomanFormatter) {
    target.tomanFormatter = tomanFormatter;
  }

  /**
   * The ViewModelProvider.Factory reaches the activity only through this method.
   */
  public static void injectViewModelFactory(DepositTransferActivity target,
      ViewModelProvider.Factory viewModelFactory) {
    target.viewModelFactory = viewModelFactory;
  }
}
