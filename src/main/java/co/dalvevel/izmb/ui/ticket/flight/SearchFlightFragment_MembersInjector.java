package co.dalvevel.izmb.ui.ticket.flight;

import app.repository.FlightRepository;
public final class SearchFlightFragment_MembersInjector {
    /**
     * Only a FlightRepository is injected here; this fragment gets no ResponseHandler.
     */
    public static void injectViewModelFactory(SearchFlightFragment fragment,
            FlightRepository flightRepository) {
        fragment.flightRepository = flightRepository;
    }
}
