package app.network.api;

/**
 * Provided by ApiServiceModule; no call of it is made yet, so it declares no endpoint.
 */
public interface CoreService {
}
