/*
 * Assigns the dialog's view-model factory and response handler straight into its package-visible
 * fields. Both must be set before the dialog uses them.
 */
package co.dalvevel.izmb.ui.bank.deposits;

import androidx.lifecycle.ViewModelProvider;

import app.helpers.ResponseHandler;

public final class CardInfoDialogInjector {
  public static void injectViewModelFactory(CardInfoDialog instance, ViewModelProvider.Factory factory) {
    instance.viewModelFactory = factory;
  }

  public static void injectResponseHandler(CardInfoDialog instance, ResponseHandler handler) {
    instance.responseHandler = handler;
  }
}
