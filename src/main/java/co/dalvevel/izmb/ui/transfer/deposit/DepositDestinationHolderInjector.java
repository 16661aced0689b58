/*
 * Static setters that assign DepositDestinationHolderActivity's package-private response handler
 * and view-model factory, the factory being needed before onCreate builds the view model.
 */
package co.dalvevel.izmb.ui.transfer.deposit;

import androidx.lifecycle.ViewModelProvider;

import app.helpers.ResponseHandler;

public final class DepositDestinationHolderInjector {
  public static void setResponseHandler(DepositDestinationHolderActivity instance,
      ResponseHandler responseHandler) {
    instance.responseHandler = responseHandler;
  }

  public static void setViewModelFactory(DepositDestinationHolderActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
