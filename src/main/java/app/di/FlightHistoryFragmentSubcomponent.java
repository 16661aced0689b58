/*
 * Declares the Dagger Android injector for FlightHistoryFragment, with a nested Factory to create
 * it.
 */
package app.di;

import co.dalvevel.izmb.ui.ticket.flight.FlightHistoryFragment;

import dagger.android.AndroidInjector;

public interface FlightHistoryFragmentSubcomponent extends AndroidInjector<FlightHistoryFragment> {
    interface Factory extends AndroidInjector.Factory<FlightHistoryFragment> {}
}
