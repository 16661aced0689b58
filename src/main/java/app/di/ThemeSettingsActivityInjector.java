/*
 * Dagger Android injector for ThemeSettingsActivity, together with its nested factory interface.
 */
package app.di;

import co.dalvevel.izmb.ui.more.settings.ThemeSettingsActivity;
import dagger.android.AndroidInjector;

public interface ThemeSettingsActivityInjector extends AndroidInjector<ThemeSettingsActivity> {

    interface ThemeSettingsActivityBuilder extends AndroidInjector.Factory<ThemeSettingsActivity> {
    }
}
