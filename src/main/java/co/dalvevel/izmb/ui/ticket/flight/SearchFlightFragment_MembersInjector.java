package co.dalvevel.izmb.ui.ticket.flight;

import api.FlightApi;

public final class SearchFlightFragment_MembersInjector {
    /**
     * Only a FlightApi is injected here; this fragment gets no ResponseHandler.
     */
    public static void injectViewModelFactory(SearchFlightFragment fragment,
            FlightApi flightRepository) {
        fragment.flightRepository = flightRepository;
    }
}
