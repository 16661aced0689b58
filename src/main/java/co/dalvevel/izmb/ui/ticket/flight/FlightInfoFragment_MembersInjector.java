/*
 * Static setters assign the repository and the response handler straight into a
 * FlightInfoFragment's fields, with no checks, and each call overwrites the last.
 */
package co.dalvevel.izmb.ui.ticket.flight;

import app.helpers.ResponseHandler;
import app.repository.FlightRepository;
/**
 * The FlightRepository goes to flightRepository and the ResponseHandler to liveResponseHandler.
 */
public final class FlightInfoFragment_MembersInjector {
    /**
     * Assigns the repository itself, not a factory.
     */
    public static void injectViewModelFactory(FlightInfoFragment fragment, FlightRepository flightRepository) {
        fragment.flightRepository = flightRepository;
    }

    public static void injectResponseHandler(FlightInfoFragment fragment, ResponseHandler responseHandler) {
        fragment.liveResponseHandler = responseHandler;
    }
}
