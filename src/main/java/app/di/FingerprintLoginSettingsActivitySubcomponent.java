/*
 * Declares the Dagger Android injector for FingerprintLoginSettingsActivity, paired with a nested
 * Factory that creates it.
 */
package app.di;

import co.dalvevel.izmb.ui.more.settings.FingerprintLoginSettingsActivity;

import dagger.android.AndroidInjector;

public interface FingerprintLoginSettingsActivitySubcomponent extends AndroidInjector<FingerprintLoginSettingsActivity> {
    interface Factory extends AndroidInjector.Factory<FingerprintLoginSettingsActivity> {}
}
