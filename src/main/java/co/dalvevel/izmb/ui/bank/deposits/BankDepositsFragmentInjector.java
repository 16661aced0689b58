/*
 * Sets the fragment's analytics tracker, view-model factory and response handler by writing its
 * package-visible fields directly, with no checks. Each setter must run before the fragment reads
 * that field.
 */
package co.dalvevel.izmb.ui.bank.deposits;

import androidx.lifecycle.ViewModelProvider;

import app.helpers.AnalyticsTracker;
import app.helpers.ResponseHandler;

public final class BankDepositsFragmentInjector {
  public static void injectAppHelper(BankDepositsFragment fragment, AnalyticsTracker tracker) {
    fragment.screenTracker = tracker;
  }

  public static void injectViewModelFactory(BankDepositsFragment fragment,
      ViewModelProvider.Factory factory) {
    fragment.viewModelFactory = factory;
  }

  public static void injectResponseHandler(BankDepositsFragment fragment, ResponseHandler handler) {
    fragment.responseHandler = handler;
  }
}
