package co.dalvevel.izmb.ui.ticket.flight;

import app.helpers.ResponseHandler;
import api.FlightApi;

/**
 * The FlightApi is stored in passengerRepository and the ResponseHandler in requestHelper.
 */
public final class AddPassengerFragment_MembersInjector {
    public static void injectViewModelFactory(AddPassengerFragment fragment, FlightApi passengerRepository) {
        fragment.passengerRepository = passengerRepository;
    }

    public static void injectResponseHandler(AddPassengerFragment fragment, ResponseHandler responseHandler) {
        fragment.requestHelper = responseHandler;
    }
}
