/*
 * Dagger Android injector contract for SectionBrowserActivity; the nested Factory specializes the
 * generic factory so this activity's injector can be created.
 */
package app.di;

import dagger.android.AndroidInjector;
import co.dalvevel.izmb.ui.tools.SectionBrowserActivity;

public abstract interface SectionBrowserMembersInjector extends AndroidInjector<SectionBrowserActivity> {

    interface Factory extends AndroidInjector.Factory<SectionBrowserActivity> {
    }
}
