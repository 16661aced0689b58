/*
 * Static helpers that put a ResponseHandler and a ready BookletViewModel into
 * BookletDetailsActivity's fields.
 */
package co.dalvevel.izmb.ui.booklet;

import viewmodel.BookletViewModel;

import app.helpers.ResponseHandler;

// Assigns injected dependencies to the fields of BookletDetailsActivity.
public final class BookletDetailsActivityInjector {
  public static void injectNavigator(BookletDetailsActivity instance,
      ResponseHandler liveHelper) {
    instance.liveHelper = liveHelper;
  }

  /**
   * Assigns the view model instance itself to the activity, not a factory that builds one.
   */
  public static void injectViewModelFactory(BookletDetailsActivity instance,
      BookletViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
