package app.di;

import W6.b_2;
import co.dalvevel.izmb.ui.ticket.flight.ShowTicketsFragment;

/**
 * Type argument ties this binding to ShowTicketsFragment; Factory matches it.
 */
public abstract interface ShowTicketsFragmentMembersInjector extends b_2<ShowTicketsFragment> {

    interface Factory extends b_2.a_2<ShowTicketsFragment> {
    }
}
