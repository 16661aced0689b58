package app.di;

import W6.b_2;
import co.dalvevel.izmb.ui.more.SettingsActivity;

/**
 * Type argument ties this binding to SettingsActivity; Factory matches it.
 */
public abstract interface SettingsMembersInjector extends b_2<SettingsActivity> {

    interface Factory extends b_2.a_2<SettingsActivity> {
    }
}
