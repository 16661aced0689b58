package app.di;

import W6.b_2;
import co.dalvevel.izmb.ui.more.settings.ShortcutSettingsActivity;

/**
 * Type argument ties this binding to ShortcutSettingsActivity; Factory matches it.
 */
public abstract interface ShortcutSettingsMembersInjector extends b_2<ShortcutSettingsActivity> {

    interface Factory extends b_2.a_2<ShortcutSettingsActivity> {
    }
}
