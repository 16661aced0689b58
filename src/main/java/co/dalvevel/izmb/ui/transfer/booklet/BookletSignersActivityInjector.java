package co.dalvevel.izmb.ui.transfer.booklet;

import booklet.BookletViewModel;

import app.helpers.ResponseHandler;

public final class BookletSignersActivityInjector {
  /**
   * This stores the given view model in the activity's bookletRepository field, despite the
   * setter's name.
   */
  public static void setViewModelFactory(BookletSignersActivity activity, BookletViewModel viewModel) {
    activity.bookletRepository = viewModel;
  }

  public static void setResponseHandler(BookletSignersActivity activity,
      ResponseHandler liveResponseHandler) {
    activity.responseHandler = liveResponseHandler;
  }
}
