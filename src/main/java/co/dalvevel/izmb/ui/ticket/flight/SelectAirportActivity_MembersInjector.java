package co.dalvevel.izmb.ui.ticket.flight;

import app.repository.FlightRepository;
public final class SelectAirportActivity_MembersInjector {
    /**
     * Must run before onCreate, whose initSearchAndList reads viewModelFactory.
     */
    public static void injectViewModelFactory(SelectAirportActivity activity, FlightRepository viewModelFactory) {
        activity.viewModelFactory = viewModelFactory;
    }
}
