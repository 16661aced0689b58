/*
 * Injects a ViewModel factory by assigning it to the viewModelFactory field that
 * SectionShortcutsActivity.onCreate reads.
 */
package co.dalvevel.izmb.ui.more.settings.shortcuts;

import androidx.lifecycle.ViewModelProvider;

public final class SectionShortcutsInjector {

    public static void injectViewModelFactory(SectionShortcutsActivity activity, ViewModelProvider.Factory viewModelFactory){
        activity.viewModelFactory = viewModelFactory;
    }
}
