/*
 * Lets outside code hand AutoTransferCalculateDialog its view model factory by writing straight
 * into the dialog's package-visible field.
 */
package co.dalvevel.izmb.ui.transfer.auto;

import androidx.lifecycle.ViewModelProvider;

public final class AutoTransferCalculateDialogInjector {

  public static void setViewModelFactory(AutoTransferCalculateDialog instance, ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

}
