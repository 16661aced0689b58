/*
 * Static setters that assign the tracker, response handler and ViewModel factory into the
 * fragment's package-private fields; all three must be set before the fragment's view is created,
 * where they are first used.
 */
package co.dalvevel.izmb.ui.cheque.books;

import app.helpers.AnalyticsTracker;
import app.helpers.ResponseHandler;

import androidx.lifecycle.ViewModelProvider;

public final class ChequeBooksFragmentInjector {
  public static void setTracker(ChequeBooksFragment instance, AnalyticsTracker tracker) {
    instance.tracker = tracker;
  }

  public static void setApiHelper(ChequeBooksFragment instance, ResponseHandler apiHelper) {
    instance.apiHelper = apiHelper;
  }

  public static void setViewModelFactory(ChequeBooksFragment instance, ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
