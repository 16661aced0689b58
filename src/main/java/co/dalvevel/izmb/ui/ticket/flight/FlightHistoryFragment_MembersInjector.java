/*
 * Static setters place the repository and the response handler directly into a
 * FlightHistoryFragment's fields, unchecked, and a repeated call replaces the value.
 */
package co.dalvevel.izmb.ui.ticket.flight;

import app.helpers.ResponseHandler;
import app.repository.FlightRepository;
/**
 * The FlightRepository goes to flightRepository and the ResponseHandler to liveResponseHandler.
 */
public final class FlightHistoryFragment_MembersInjector {
    /**
     * Stores the repository itself; no factory is built.
     */
    public static void injectViewModelFactory(FlightHistoryFragment fragment, FlightRepository flightRepository) {
        fragment.flightRepository = flightRepository;
    }

    public static void injectResponseHandler(FlightHistoryFragment fragment, ResponseHandler responseHandler) {
        fragment.liveResponseHandler = responseHandler;
    }
}
