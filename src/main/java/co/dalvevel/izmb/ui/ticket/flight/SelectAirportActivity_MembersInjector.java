package co.dalvevel.izmb.ui.ticket.flight;

import api.FlightApi;

public final class SelectAirportActivity_MembersInjector {
    /**
     * Must run before onCreate, whose initSearchAndList reads viewModelFactory.
     */
    public static void injectViewModelFactory(SelectAirportActivity activity, FlightApi viewModelFactory) {
        activity.viewModelFactory = viewModelFactory;
    }
}
