package co.dalvevel.izmb.ui.ticket.flight;

import app.helpers.ResponseHandler;
import app.repository.FlightRepository;
public final class ReserveFlightFragment_MembersInjector {
    /**
     * Despite the method name, this stores the FlightRepository in reservationRepository. The
     * ResponseHandler goes to liveResponseHandler.
     */
    public static void injectViewModelFactory(ReserveFlightFragment fragment,
            FlightRepository reservationRepository) {
        fragment.reservationRepository = reservationRepository;
    }

    public static void injectResponseHandler(ReserveFlightFragment fragment,
            ResponseHandler responseHandler) {
        fragment.liveResponseHandler = responseHandler;
    }
}
