/*
 * Injector contract for ShowTicketsFragment under Dagger Android; the nested Factory builds an
 * injector for each fragment instance.
 */
package app.di;

import dagger.android.AndroidInjector;
import co.dalvevel.izmb.ui.ticket.flight.ShowTicketsFragment;

public abstract interface ShowTicketsFragmentMembersInjector extends AndroidInjector<ShowTicketsFragment> {

    interface Factory extends AndroidInjector.Factory<ShowTicketsFragment> {
    }
}
