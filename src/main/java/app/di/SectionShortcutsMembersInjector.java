package app.di;

import W6.b_2;
import co.dalvevel.izmb.ui.more.settings.shortcuts.SectionShortcutsActivity;

/**
 * Type argument ties this binding to SectionShortcutsActivity; Factory matches it.
 */
public abstract interface SectionShortcutsMembersInjector extends b_2<SectionShortcutsActivity> {

    interface Factory extends b_2.a_2<SectionShortcutsActivity> {
    }
}
