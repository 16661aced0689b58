package co.dalvevel.izmb.ui.ticket.flight;

import app.helpers.ResponseHandler;
import api.FlightApi;

public final class ReserveFlightFragment_MembersInjector {
    /**
     * Despite the method name, this stores the FlightApi in reservationRepository. The
     * ResponseHandler goes to liveResponseHandler.
     */
    public static void injectViewModelFactory(ReserveFlightFragment fragment,
            FlightApi reservationRepository) {
        fragment.reservationRepository = reservationRepository;
    }

    public static void injectResponseHandler(ReserveFlightFragment fragment,
            ResponseHandler responseHandler) {
        fragment.liveResponseHandler = responseHandler;
    }
}
