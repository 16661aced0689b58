package app.di;

import W6.b_2;
import co.dalvevel.izmb.ui.tools.SectionBrowserActivity;

/**
 * Type argument ties this binding to SectionBrowserActivity; Factory matches it.
 */
public abstract interface SectionBrowserMembersInjector extends b_2<SectionBrowserActivity> {

    interface Factory extends b_2.a_2<SectionBrowserActivity> {
    }
}
