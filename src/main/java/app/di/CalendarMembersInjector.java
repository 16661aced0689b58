/*
 * Dagger Android injector for CalendarActivity; the nested Factory is the type through which an
 * injector instance is built.
 */
package app.di;

import dagger.android.AndroidInjector;
import co.dalvevel.izmb.ui.more.calendar.CalendarActivity;

public abstract interface CalendarMembersInjector extends AndroidInjector<CalendarActivity> {

    interface Factory extends AndroidInjector.Factory<CalendarActivity> {
    }
}
