/*
 * Static setters that assign the response handler and ViewModel factory into the dialog's
 * package-private fields, which onCreateView and the response callbacks later use.
 */
package co.dalvevel.izmb.ui.cheque.books;

import app.helpers.ResponseHandler;

import androidx.lifecycle.ViewModelProvider;

public final class ChequeBookRequestDialogInjector {
  public static void setApiHelper(ChequeBookRequestDialog instance, ResponseHandler apiHelper) {
    instance.apiHelper = apiHelper;
  }

  public static void setViewModelFactory(ChequeBookRequestDialog instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
