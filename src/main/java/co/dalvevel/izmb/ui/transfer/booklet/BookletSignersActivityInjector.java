package co.dalvevel.izmb.ui.transfer.booklet;

import viewmodel.BookletViewModel;
import app.helpers.ResponseHandler;

public final class BookletSignersActivityInjector {
  /**
   * This stores the given view model in the activity's bookletViewModel field, despite the
   * setter's name.
   */
  public static void setViewModelFactory(BookletSignersActivity activity, BookletViewModel viewModel) {
    activity.bookletViewModel = viewModel;
  }

  public static void setResponseHandler(BookletSignersActivity activity,
      ResponseHandler liveResponseHandler) {
    activity.responseHandler = liveResponseHandler;
  }
}
