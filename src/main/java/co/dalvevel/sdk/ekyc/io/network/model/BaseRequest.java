package co.dalvevel.sdk.ekyc.io.network.model;

/**
 *
 * Base model for API Requests
 */
public class BaseRequest {

    /**
     * Carries no shared fields. Subclasses add their own.
     */
    public BaseRequest() {
    }

}
