package error;

import co.dalvevel.izmb.model.BasicResponse;
import co.dalvevel.izmb.model.CustomException;

import com.google.gson.Gson;

import okhttp3.ResponseBody;

/**
 * Turns a failed call into the app's error form. An error body is the server's JSON
 * {"status", "error", "message", "responseDate"}; a body without a status takes the HTTP code (500
 * where none is known), and one that can't be read keeps only that code. A CustomException passes
 * as it is; any other throwable (no connection, timeout) becomes status 500 with its text as the
 * error and no message, so the screens show their connection-error text. The forms that take a
 * response copy status, error, message and date onto it and return it, keeping its other fields.
 */
public class ErrorMapper {

    private final Gson gson = new Gson();

    /** Null when the body is missing or is not JSON. The body can be read again afterwards. */
    public BasicResponse parseBasicResponse(ResponseBody body) {
        try {
            return body == null ? null : gson.fromJson(body.source().peek().readUtf8(), BasicResponse.class);
        } catch (Exception e) {
            return null;
        }
    }

    public CustomException fromResponse(int code, ResponseBody body) {
        BasicResponse response = parseBasicResponse(body);
        if (response == null) return new CustomException(code, null);
        return new CustomException(response.getStatus() != 0 ? response.getStatus() : code, response.getError(), response.getMessage(), response.getResponseDate());
    }

    public CustomException fromErrorCode(int code, ResponseBody body) {
        return fromResponse(code, body);
    }

    public CustomException fromErrorBody(ResponseBody body) {
        return fromResponse(500, body);
    }

    public CustomException fromResponse(ResponseBody body) {
        return fromErrorBody(body);
    }

    public CustomException mapResponse(ResponseBody body) {
        return fromErrorBody(body);
    }

    public CustomException mapError(ResponseBody body) {
        return fromErrorBody(body);
    }

    public CustomException mapErrorMessage(ResponseBody body) {
        return fromErrorBody(body);
    }

    public CustomException fromThrowable(Throwable throwable) {
        if (throwable instanceof CustomException) return (CustomException) throwable;
        return new CustomException(500, throwable.getMessage(), throwable);
    }

    public CustomException mapThrowable(Throwable throwable) {
        return fromThrowable(throwable);
    }

    public CustomException map(int code, String error, String message) {
        return new CustomException(code, error, message);
    }

    public <T extends BasicResponse> T parseErrorBody(ResponseBody body, T response) {
        return copy(fromErrorBody(body), response);
    }

    public <T extends BasicResponse> T mapError(ResponseBody body, T response) {
        return parseErrorBody(body, response);
    }

    public <T extends BasicResponse> T mapErrorOr(ResponseBody body, T response) {
        return parseErrorBody(body, response);
    }

    public <T extends BasicResponse> T applyErrorBody(ResponseBody body, T response) {
        return parseErrorBody(body, response);
    }

    public <T extends BasicResponse> T fallbackForMessage(ResponseBody body, T response) {
        return parseErrorBody(body, response);
    }

    public <T extends BasicResponse> T parseThrowable(Throwable throwable, T response) {
        return copy(fromThrowable(throwable), response);
    }

    public <T extends BasicResponse> T mapFailure(Throwable throwable, T response) {
        return parseThrowable(throwable, response);
    }

    public <T extends BasicResponse> T mapExceptionOr(Throwable throwable, T response) {
        return parseThrowable(throwable, response);
    }

    public <T extends BasicResponse> T applyException(Throwable throwable, T response) {
        return parseThrowable(throwable, response);
    }

    public <T extends BasicResponse> T fallbackForThrowable(Throwable throwable, T response) {
        return parseThrowable(throwable, response);
    }

    private static <T extends BasicResponse> T copy(CustomException exception, T response) {
        response.setStatus(exception.getStatus());
        response.setError(exception.getError());
        response.setMessage(exception.getMessage());
        response.setResponseDate(exception.getTime());
        return response;
    }
}
