/*
 * Static setters write the two dependencies straight into an AddPassengerFragment's fields, with
 * no checks, and a later call replaces the earlier value.
 */
package co.dalvevel.izmb.ui.ticket.flight;

import app.helpers.ResponseHandler;
import app.repository.FlightRepository;
/**
 * The FlightRepository is stored in passengerRepository and the ResponseHandler in responseHandler.
 */
public final class AddPassengerFragment_MembersInjector {
    /**
     * Hands over the repository itself; no factory is involved.
     */
    public static void injectViewModelFactory(AddPassengerFragment fragment, FlightRepository passengerRepository) {
        fragment.passengerRepository = passengerRepository;
    }

    public static void injectResponseHandler(AddPassengerFragment fragment, ResponseHandler responseHandler) {
        fragment.responseHandler = responseHandler;
    }
}
