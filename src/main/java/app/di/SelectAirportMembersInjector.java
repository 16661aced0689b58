/*
 * Dagger Android injector for SelectAirportActivity; the nested Factory is the typed entry point
 * for creating that injector.
 */
package app.di;

import dagger.android.AndroidInjector;
import co.dalvevel.izmb.ui.ticket.flight.SelectAirportActivity;

public abstract interface SelectAirportMembersInjector extends AndroidInjector<SelectAirportActivity> {

    interface Factory extends AndroidInjector.Factory<SelectAirportActivity> {
    }
}
