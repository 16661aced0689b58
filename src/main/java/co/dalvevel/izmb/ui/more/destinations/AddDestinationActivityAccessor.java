/*
 * Lets code outside the activity assign its package-private repository and response handler
 * fields. Both must be set before onCreate, since initViews reads the repository there.
 */
package co.dalvevel.izmb.ui.more.destinations;

import app.helpers.ResponseHandler;

import app.repository.DestinationRepository;
public final class AddDestinationActivityAccessor {
    public static void setResponseHandler(AddDestinationActivity instance, ResponseHandler responseHandler) {
        instance.responseHandler = responseHandler;
    }

    public static void setRepository(AddDestinationActivity instance, DestinationRepository repository) {
        instance.repository = repository;
    }
}
