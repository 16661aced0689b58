/*
 * Holds the status code, message and error text shared by the API response models; success means a
 * status of 200 or 0.
 */
package co.dalvevel.sdk.ekyc.io.network.model;

/**
 * Base Response to be subclassed by other Responses
 *
 */
public class BaseResponse {
    private int status;
    private String message;
    private String error;

    /**
     * Starts as a success with status 200 and no message or error.
     */
    @SuppressWarnings("unused")
    public BaseResponse() {
        this(200, null, null);
    }

    public BaseResponse(int status, String error, String message) {
        this.status = status;
        this.message = message;
        this.error = error;
    }

    public final String getError() {
        return error;
    }

    public final void setError(String error) {
        this.error = error;
        // An error raises the status to 500 only while it is still -1; for example, status 200
        // with error "timeout" stays 200.
        if (this.error != null && this.error.length() > 0 && status == -1) {
            status = 500;
        }
    }

    public final String getMessage() {
        return message;
    }

    public final void setMessage(String message) {
        this.message = message;
    }

    public final int getStatus() {
        return status;
    }

    public final void setStatus(int status) {
        this.status = status;
    }

    @SuppressWarnings("BooleanMethodIsAlwaysInverted")
    public boolean isSuccessful() {
        // Any other code, such as 500 or -1, counts as failure, and the error text is not checked.
        return status == 200 || status == 0;
    }

    @Override
    public String toString() {
        return "BaseResponse{" +
                "status=" + status +
                ", message=" + message +
                ", error=" + error +
                '}';
    }
}
