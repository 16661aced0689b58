/*
 * Puts the view model into the dialog's package-visible field, which onCreateDialog later uses.
 */
package co.dalvevel.izmb.ui.transfer.destination;

import app.deposits.DepositsViewModel;

public final class DestinationsDialogFragmentBinder {
  public static void setViewModel(DestinationsDialogFragment target, DepositsViewModel value) {
    target.viewModel = value;
  }
}
