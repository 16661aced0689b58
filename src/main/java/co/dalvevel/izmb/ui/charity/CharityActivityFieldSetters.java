package co.dalvevel.izmb.ui.charity;

import androidx.lifecycle.ViewModelProvider;

import app.helpers.AmountInWords;
import app.helpers.AnalyticsTracker;
import app.helpers.ResponseHandler;

/**
 * Static setters for CharityActivity's package-private dependencies. viewModelFactory and
 * amountFormatter must be set before onCreate, which uses both.
 */
public final class CharityActivityFieldSetters {

  public static void setDialogHandler(CharityActivity target, AnalyticsTracker instance) {
    target.analyticsTracker = instance;
  }

  public static void setResponseHandler(CharityActivity target, ResponseHandler instance) {
    target.responseHandler = instance;
  }

  public static void setAmountFormatter(CharityActivity target, AmountInWords instance) {
    target.amountFormatter = instance;
  }

  public static void setViewModelFactory(CharityActivity target,
      ViewModelProvider.Factory instance) {
    target.viewModelFactory = instance;
  }
}
