package app.di;

import co.dalvevel.izmb.ui.more.settings.ThemeSettingsActivity;

/**
 * The type argument must match the nested builder's: ThemeSettingsActivity.
 */
public interface ThemeSettingsActivityInjector extends W6.b_2<ThemeSettingsActivity> {

    /**
     * Keep this builder's type in step with the outer interface.
     */
    interface ThemeSettingsActivityBuilder extends W6.b_2.a_2<ThemeSettingsActivity> {
    }
}
