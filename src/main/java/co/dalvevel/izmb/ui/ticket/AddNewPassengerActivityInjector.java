package co.dalvevel.izmb.ui.ticket;

import app.repository.FlightRepository;
/**
 * Writes the FlightRepository field directly, which is why repository is not private.
 */
public final class AddNewPassengerActivityInjector {
  public static void injectRepository(AddNewPassengerActivity activity, FlightRepository repository) {
    activity.repository = repository;
  }
}
