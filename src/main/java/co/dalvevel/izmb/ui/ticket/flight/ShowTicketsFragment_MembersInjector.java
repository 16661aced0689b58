/*
 * Static setters place the repository and the response handler into a ShowTicketsFragment.
 * loadTickets and handleResponse need both fields to be set.
 */
package co.dalvevel.izmb.ui.ticket.flight;

import app.helpers.ResponseHandler;
import app.repository.FlightRepository;
public final class ShowTicketsFragment_MembersInjector {
    public static void injectViewModelFactory(ShowTicketsFragment fragment, FlightRepository flightRepository) {
        fragment.flightRepository = flightRepository;
    }

    public static void injectResponseHandler(ShowTicketsFragment fragment, ResponseHandler responseHandler) {
        fragment.responseHandler = responseHandler;
    }
}
