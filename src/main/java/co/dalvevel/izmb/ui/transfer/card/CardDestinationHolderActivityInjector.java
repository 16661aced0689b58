/*
 * Assigns the view model factory and response handler to a CardDestinationHolderActivity; both
 * must be set before its onCreate runs.
 */
package co.dalvevel.izmb.ui.transfer.card;

import androidx.lifecycle.ViewModelProvider;

import app.helpers.ResponseHandler;

public final class CardDestinationHolderActivityInjector {
  public static void setViewModelFactory(CardDestinationHolderActivity activity,
      ViewModelProvider.Factory factory) {
    activity.viewModelFactory = factory;
  }

  public static void setResponseHandler(CardDestinationHolderActivity activity,
      ResponseHandler responseHandler) {
    activity.responseHandler = responseHandler;
  }
}
