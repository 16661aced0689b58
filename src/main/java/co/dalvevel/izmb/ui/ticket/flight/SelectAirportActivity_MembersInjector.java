package co.dalvevel.izmb.ui.ticket.flight;

import app.repository.FlightRepository;
public final class SelectAirportActivity_MembersInjector {
    /**
     * Must run before onCreate, whose initSearchAndList reads flightRepository.
     */
    public static void injectViewModelFactory(SelectAirportActivity activity, FlightRepository flightRepository) {
        activity.flightRepository = flightRepository;
    }
}
