package app.di;

import W6.b_2;
import co.dalvevel.izmb.ui.more.calendar.CalendarActivity;

/**
 * Type argument ties this binding to CalendarActivity; Factory matches it.
 */
public abstract interface CalendarMembersInjector extends b_2<CalendarActivity> {

    interface Factory extends b_2.a_2<CalendarActivity> {
    }
}
