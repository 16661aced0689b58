/*
 * Unchecked exception that carries an error response. Each constructor writes status and error,
 * plus message, cause or time where given, into its own BasicResponse, and the getters read the
 * values back from it.
 */
package co.dalvevel.izmb.model;

public class CustomException extends RuntimeException {

    /**
     * The object toBasicResponse returns as is, so changes made to it also change what this
     * exception reports.
     */
    private final BasicResponse basicResponse = new BasicResponse();

    public CustomException(int status, String error) {
        basicResponse.setStatus(status);
        basicResponse.setError(error);
    }

    public CustomException(int status, String error, String message, Throwable cause) {
        super(message, cause);
        basicResponse.setStatus(status);
        basicResponse.setError(error);
        basicResponse.setMessage(message);
    }

    public CustomException(int status, String error, String message) {
        super(message);
        basicResponse.setStatus(status);
        basicResponse.setError(error);
        basicResponse.setMessage(message);
    }

    public CustomException(int status, String error, String message, long time) {
        super(message);
        basicResponse.setStatus(status);
        basicResponse.setError(error);
        basicResponse.setMessage(message);
        basicResponse.setResponseDate(time);
    }

    public CustomException(int status, String error, Throwable cause) {
        super(cause);
        basicResponse.setStatus(status);
        basicResponse.setError(error);
    }

    public String getError() {
        return basicResponse.getError();
    }

    /**
     * Replaces Throwable's message with the stored one; the two constructors that take no message
     * never set it here.
     */
    @Override
    public String getMessage() {
        return basicResponse.getMessage();
    }

    public int getStatus() {
        return basicResponse.getStatus();
    }

    public long getTime() {
        return basicResponse.getResponseDate();
    }

    public BasicResponse toBasicResponse() {
        return basicResponse;
    }
}
