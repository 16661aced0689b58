/*
 * Sets the two package-visible fields PolTransferActivity reads: viewModelFactory must be set
 * before onCreate, responseHandler before the first finished token response.
 */
package co.dalvevel.izmb.ui.transfer;

import androidx.lifecycle.ViewModelProvider;

import app.helpers.ResponseHandler;

public final class PolTransferInjector {
  public static void injectResponseHandler(PolTransferActivity target,
      ResponseHandler responseHandler) {
    target.responseHandler = responseHandler;
  }

  public static void injectViewModelFactory(PolTransferActivity target,
      ViewModelProvider.Factory viewModelFactory) {
    target.viewModelFactory = viewModelFactory;
  }
}
