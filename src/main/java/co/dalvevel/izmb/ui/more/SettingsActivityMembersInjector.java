/*
 * Gives a SettingsActivity its view-model factory by assigning the field directly. onCreate needs
 * this field to be set before it runs.
 */
package co.dalvevel.izmb.ui.more;

import androidx.lifecycle.ViewModelProvider;

public final class SettingsActivityMembersInjector {

  public static void injectViewModelFactory(
      SettingsActivity instance, ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
