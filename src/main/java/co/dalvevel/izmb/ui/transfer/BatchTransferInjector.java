/*
 * Fills four package-visible fields of BatchTransferActivity from outside, each static method
 * making one assignment with no check, so a null argument leaves the field null and a second call
 * overwrites the first. None of the methods reads another's field, so their order among themselves
 * does not matter.
 */
package co.dalvevel.izmb.ui.transfer;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.helpers.AnalyticsTracker;
import app.helpers.ResponseHandler;

import dagger.android.DispatchingAndroidInjector;

/**
 * Field setters for BatchTransferActivity. injectTransferFactory fills analyticsTracker with an
 * AnalyticsTracker, and injectResponseHandler fills responseHandler.
 */
public final class BatchTransferInjector {
  public static void injectTransferFactory(BatchTransferActivity target,
      AnalyticsTracker analyticsTracker) {
    target.analyticsTracker = analyticsTracker;
  }

  public static void injectFragmentInjector(BatchTransferActivity target,
      DispatchingAndroidInjector<Fragment> fragmentInjector) {
    target.fragmentInjector = fragmentInjector;
  }

  public static void injectResponseHandler(BatchTransferActivity target,
      ResponseHandler responseHandler) {
    target.responseHandler = responseHandler;
  }

  public static void injectViewModelFactory(BatchTransferActivity target,
      ViewModelProvider.Factory viewModelFactory) {
    target.viewModelFactory = viewModelFactory;
  }
}
