/*
 * Sets PinHistoryFragment's package-visible viewModelFactory, which onCreateView needs before it
 * builds the view model.
 */
package co.dalvevel.izmb.ui.charge.pin;

import androidx.lifecycle.ViewModelProvider;

public final class PinHistoryFragmentInjector {
  public static void injectViewModelFactory(PinHistoryFragment target, ViewModelProvider.Factory viewModelFactory) {
    target.viewModelFactory = viewModelFactory;
  }
}
