/*
 * Sets the dependencies of a DestinationsActivity by direct field assignment: a
 * DestinationRepository, a ResponseHandler and a ready DepositsViewModel. There is no fragment
 * injector here.
 */
package co.dalvevel.izmb.ui.more;

import app.helpers.ResponseHandler;
import app.deposits.DepositsViewModel;

import app.repository.DestinationRepository;
public final class DestinationsActivityMembersInjector {

  public static void injectDestinationService(
      DestinationsActivity instance, DestinationRepository destinationRepository) {
    instance.destinationRepository = destinationRepository;
  }

  /**
   * Writes the ResponseHandler into errorHandler.
   */
  public static void injectDestinationRepository(
          DestinationsActivity instance, ResponseHandler  errorHandler) {
    instance.errorHandler = errorHandler;
  }


  /**
   * Stores a finished DepositsViewModel instance in destinationsViewModel rather than a factory.
   */
  public static void injectViewModelFactory(
      DestinationsActivity instance, DepositsViewModel destinationsViewModel) {
    instance.destinationsViewModel = destinationsViewModel;
  }
}
