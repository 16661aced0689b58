package app.di;

import co.dalvevel.izmb.ui.ticket.FlightTicketActivity;
import dagger.android.AndroidInjector;

/**
 * AndroidInjector for {@link FlightTicketActivity}.
 */
public interface FlightTicketActivitySubcomponent extends AndroidInjector<FlightTicketActivity> {
  /** Builder for FlightTicketActivitySubcomponent. */
  interface Builder extends AndroidInjector.Factory<FlightTicketActivity> {}
}
