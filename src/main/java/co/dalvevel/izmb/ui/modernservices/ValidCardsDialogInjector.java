package co.dalvevel.izmb.ui.modernservices;

import androidx.lifecycle.ViewModelProvider;

/**
 * Writes ValidCardsDialog's package-private field directly, so it must stay in the same package.
 */
public final class ValidCardsDialogInjector {
  public static void injectViewModelFactory(ValidCardsDialog instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
