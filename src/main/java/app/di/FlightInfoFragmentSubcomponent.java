/*
 * Declares the Dagger Android injector for FlightInfoFragment, with a nested Factory creating it.
 */
package app.di;

import co.dalvevel.izmb.ui.ticket.flight.FlightInfoFragment;

import dagger.android.AndroidInjector;

public interface FlightInfoFragmentSubcomponent extends AndroidInjector<FlightInfoFragment> {
    interface Factory extends AndroidInjector.Factory<FlightInfoFragment> {}
}
