/*
 * Dagger Android injector for ShortcutSettingsActivity, whose nested Factory narrows the generic
 * injector factory to this exact activity type.
 */
package app.di;

import dagger.android.AndroidInjector;
import co.dalvevel.izmb.ui.more.settings.ShortcutSettingsActivity;

public abstract interface ShortcutSettingsMembersInjector extends AndroidInjector<ShortcutSettingsActivity> {

    interface Factory extends AndroidInjector.Factory<ShortcutSettingsActivity> {
    }
}
