/*
 * Static setters that assign CharityActivity's package-private collaborators from outside the
 * class, each writing exactly one field. viewModelFactory must be set before the activity's
 * onCreate, which reads it to build every view model.
 */
package co.dalvevel.izmb.ui.charity;

import androidx.lifecycle.ViewModelProvider;

import app.helpers.AmountInWords;
import app.helpers.AnalyticsTracker;
import app.helpers.ResponseHandler;

public final class CharityActivityFieldSetters {

  public static void setDialogHandler(CharityActivity target, AnalyticsTracker analyticsTracker) {
    target.analyticsTracker = analyticsTracker;
  }

  public static void setResponseHandler(CharityActivity target, ResponseHandler responseHandler) {
    target.responseHandler = responseHandler;
  }

  public static void setAmountFormatter(CharityActivity target, AmountInWords amountFormatter) {
    target.amountFormatter = amountFormatter;
  }

  public static void setViewModelFactory(CharityActivity target,
      ViewModelProvider.Factory viewModelFactory) {
    target.viewModelFactory = viewModelFactory;
  }
}
