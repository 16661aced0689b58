/*
 * Sets five package-visible fields on CardTransferActivity, one assignment per static method, with
 * no null check and no dependence between the methods. Each field keeps its earlier value until
 * its method runs, and any later call simply replaces that value.
 */
package co.dalvevel.izmb.ui.transfer;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.helpers.AmountInWords;
import app.helpers.AnalyticsTracker;
import app.helpers.ResponseHandler;

import dagger.android.DispatchingAndroidInjector;

/**
 * Field setters for CardTransferActivity. injectTransferFactory fills analyticsTracker, and
 * injectTransferViewModelFactory fills amountWatcher with an AmountInWords. Only
 * injectViewModelFactory sets the ViewModelProvider.Factory.
 */
public final class CardTransferInjector {
  /**
   * The method name points at a factory, but the value stored is the AnalyticsTracker, in
   * analyticsTracker.
   */
  public static void injectTransferFactory(CardTransferActivity target,
      AnalyticsTracker analyticsTracker) {
    target.analyticsTracker = analyticsTracker;
  }

  public static void injectFragmentInjector(CardTransferActivity target,
      DispatchingAndroidInjector<Fragment> fragmentInjector) {
    target.fragmentInjector = fragmentInjector;
  }

  public static void injectResponseHandler(CardTransferActivity target,
      ResponseHandler responseHandler) {
    target.responseHandler = responseHandler;
  }

  public static void injectTransferViewModelFactory(CardTransferActivity target,
      AmountInWords amountWatcher) {
    target.amountWatcher = amountWatcher;
  }

  public static void injectViewModelFactory(CardTransferActivity target,
      ViewModelProvider.Factory viewModelFactory) {
    target.viewModelFactory = viewModelFactory;
  }
}
