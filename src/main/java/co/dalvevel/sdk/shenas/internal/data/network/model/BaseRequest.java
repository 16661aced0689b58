package co.dalvevel.sdk.shenas.internal.data.network.model;

/**
 * base request class for network requests
 */
public class BaseRequest {
}
