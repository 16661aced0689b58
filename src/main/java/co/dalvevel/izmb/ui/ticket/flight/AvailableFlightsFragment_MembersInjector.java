/*
 * Static setters copy the repository and the response handler into an AvailableFlightsFragment's
 * fields without any check, and calling one again overwrites the value.
 */
package co.dalvevel.izmb.ui.ticket.flight;

import app.helpers.ResponseHandler;
import app.repository.FlightRepository;
/**
 * The FlightRepository goes to flightRepository and the ResponseHandler to liveResponseHandler.
 */
public final class AvailableFlightsFragment_MembersInjector {
    /**
     * The repository itself is stored, not a factory.
     */
    public static void injectViewModelFactory(AvailableFlightsFragment fragment, FlightRepository flightRepository) {
        fragment.flightRepository = flightRepository;
    }

    public static void injectResponseHandler(AvailableFlightsFragment fragment, ResponseHandler responseHandler) {
        fragment.liveResponseHandler = responseHandler;
    }
}
