/*
 * Injects a ViewModel factory by assigning it directly to the viewModelFactory field of a
 * ThemeSettingsActivity.
 */
package co.dalvevel.izmb.ui.more.settings;

import androidx.lifecycle.ViewModelProvider;

public final class ThemeSettingsInjector {

    public static void injectViewModelFactory(ThemeSettingsActivity activity, ViewModelProvider.Factory viewModelFactory){
        activity.viewModelFactory = viewModelFactory;
    }

}
