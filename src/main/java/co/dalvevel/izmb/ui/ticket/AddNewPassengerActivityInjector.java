package co.dalvevel.izmb.ui.ticket;

import data.FlightApi;

/**
 * Writes the FlightApi field directly, which is why repository is not private.
 */
public final class AddNewPassengerActivityInjector {
  public static void injectRepository(AddNewPassengerActivity activity, FlightApi repository) {
    activity.repository = repository;
  }
}
