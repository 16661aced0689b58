/*
 * Declares Dagger Android injection for SettingsActivity, with a nested Factory creating the
 * injector per activity.
 */
package app.di;

import dagger.android.AndroidInjector;
import co.dalvevel.izmb.ui.more.SettingsActivity;

public abstract interface SettingsMembersInjector extends AndroidInjector<SettingsActivity> {

    interface Factory extends AndroidInjector.Factory<SettingsActivity> {
    }
}
