package app.network.api;

/**
 * Provided to DestinationsServiceFactory; no call of it is made yet, so it declares no endpoint.
 */
public interface Clock {
}
