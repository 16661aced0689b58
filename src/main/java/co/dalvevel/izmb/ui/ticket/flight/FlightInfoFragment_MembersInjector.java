package co.dalvevel.izmb.ui.ticket.flight;

import app.helpers.ResponseHandler;
import api.FlightApi;

/**
 * The FlightApi goes to flightApi and the ResponseHandler to liveResponseHandler.
 */
public final class FlightInfoFragment_MembersInjector {
    public static void injectViewModelFactory(FlightInfoFragment fragment, FlightApi flightApi) {
        fragment.flightApi = flightApi;
    }

    public static void injectResponseHandler(FlightInfoFragment fragment, ResponseHandler responseHandler) {
        fragment.liveResponseHandler = responseHandler;
    }
}
