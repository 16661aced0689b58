package co.dalvevel.izmb.ui.ticket.flight;

import app.helpers.ResponseHandler;
import app.repository.FlightRepository;
/**
 * The FlightRepository goes to flightApi and the ResponseHandler to liveResponseHandler.
 */
public final class FlightHistoryFragment_MembersInjector {
    public static void injectViewModelFactory(FlightHistoryFragment fragment, FlightRepository flightApi) {
        fragment.flightApi = flightApi;
    }

    public static void injectResponseHandler(FlightHistoryFragment fragment, ResponseHandler responseHandler) {
        fragment.liveResponseHandler = responseHandler;
    }
}
