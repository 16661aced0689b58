/*
 * Holds the optional code, status, error and message fields shared by network responses;
 * subclasses call the masked constructor with mask 15, so all four start null.
 */
package co.dalvevel.sdk.shenas.internal.data.network.model;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * base response class for network responses
 */
public class BaseResponse {
    /**
     * Result.Companion.failed reads code first and falls back to status, then to 0, when it builds
     * an error from a response.
     */
    private final Integer code;
    private final Integer status;
    private final String error;
    private final String message;

    public BaseResponse() {
        // Mask 15 sets bits 1, 2, 4 and 8, so every field ends up null and this is an empty
        // response.
        this(null, null, null, null, 15, null);
    }

    public BaseResponse(Integer code, Integer status, String error, String message) {
        this.code = code;
        this.status = status;
        this.error = error;
        this.message = message;
    }

    /**
     * each set bit of {@code mask} replaces the matching argument with null
     */
    public BaseResponse(Integer code, Integer status, String error, String message, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? null : code, (mask & 2) != 0 ? null : status, (mask & 4) != 0 ? null : error,
                (mask & 8) != 0 ? null : message);
    }

    public final Integer getCode() {
        return code;
    }

    public final String getError() {
        return error;
    }

    public final String getMessage() {
        return message;
    }

    public final Integer getStatus() {
        return status;
    }
}
