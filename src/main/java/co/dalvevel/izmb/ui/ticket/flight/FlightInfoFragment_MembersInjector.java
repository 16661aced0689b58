package co.dalvevel.izmb.ui.ticket.flight;

import app.helpers.ResponseHandler;
import app.repository.FlightRepository;
/**
 * The FlightRepository goes to flightApi and the ResponseHandler to liveResponseHandler.
 */
public final class FlightInfoFragment_MembersInjector {
    public static void injectViewModelFactory(FlightInfoFragment fragment, FlightRepository flightApi) {
        fragment.flightApi = flightApi;
    }

    public static void injectResponseHandler(FlightInfoFragment fragment, ResponseHandler responseHandler) {
        fragment.liveResponseHandler = responseHandler;
    }
}
