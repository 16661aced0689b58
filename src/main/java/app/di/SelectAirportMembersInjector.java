package app.di;

import W6.b_2;
import co.dalvevel.izmb.ui.ticket.flight.SelectAirportActivity;

/**
 * Type argument ties this binding to SelectAirportActivity; Factory matches it.
 */
public abstract interface SelectAirportMembersInjector extends b_2<SelectAirportActivity> {

    interface Factory extends b_2.a_2<SelectAirportActivity> {
    }
}
