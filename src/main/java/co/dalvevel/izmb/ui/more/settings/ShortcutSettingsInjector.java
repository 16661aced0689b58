/*
 * Injects a ViewModel factory by assigning it directly to the viewModelFactory field of a
 * ShortcutSettingsActivity.
 */
package co.dalvevel.izmb.ui.more.settings;

import androidx.lifecycle.ViewModelProvider;

public final class ShortcutSettingsInjector {

    public static void injectViewModelFactory(ShortcutSettingsActivity activity, ViewModelProvider.Factory viewModelFactory){
        activity.viewModelFactory = viewModelFactory;
    }
}
