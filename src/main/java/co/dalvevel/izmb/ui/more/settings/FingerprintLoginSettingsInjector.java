/*
 * Static setter that gives FingerprintLoginSettingsActivity the factory its onCreate uses to build
 * the ShortcutSettingsViewModel.
 */
package co.dalvevel.izmb.ui.more.settings;

import androidx.lifecycle.ViewModelProvider;

public final class FingerprintLoginSettingsInjector {


    public static void setViewModelFactory(FingerprintLoginSettingsActivity fingerprintLoginSettingsActivity, ViewModelProvider.Factory viewModelFactory) {
        fingerprintLoginSettingsActivity.viewModelFactory = viewModelFactory;
    }


}
