/*
 * Injector interface for SectionShortcutsActivity in Dagger Android, paired with a nested Factory
 * that produces the injector for a given activity instance.
 */
package app.di;

import dagger.android.AndroidInjector;
import co.dalvevel.izmb.ui.more.settings.shortcuts.SectionShortcutsActivity;

public abstract interface SectionShortcutsMembersInjector extends AndroidInjector<SectionShortcutsActivity> {

    interface Factory extends AndroidInjector.Factory<SectionShortcutsActivity> {
    }
}
