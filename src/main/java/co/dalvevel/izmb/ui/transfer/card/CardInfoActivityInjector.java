/*
 * Assigns the view model factory, response handler and analytics tracker to a CardInfoActivity
 * before its onCreate runs.
 */
package co.dalvevel.izmb.ui.transfer.card;

import androidx.lifecycle.ViewModelProvider;

import app.helpers.AnalyticsTracker;
import app.helpers.ResponseHandler;

public final class CardInfoActivityInjector {
  public static void setViewModelFactory(CardInfoActivity activity,
      ViewModelProvider.Factory factory) {
    activity.viewModelFactory = factory;
  }

  public static void setResponseHandler(CardInfoActivity activity,
      ResponseHandler responseHandler) {
    activity.responseHandler = responseHandler;
  }

  /**
   * Despite its name, this sets the activity's analyticsTracker field.
   */
  public static void setState(CardInfoActivity activity, AnalyticsTracker analyticsTracker) {
    activity.analyticsTracker = analyticsTracker;
  }
}
