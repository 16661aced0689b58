/*
 * Checks how ErrorMapper turns error bodies, HTTP codes and thrown exceptions into CustomException
 * and LiveResponse values. It covers which status wins when the body has one or lacks one, what
 * remains when the body is not JSON, and that already-built objects pass through as the same
 * instances.
 */
package error;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.app.Application;

import co.dalvevel.izmb.model.CustomException;
import co.dalvevel.izmb.model.LiveResponse;

import java.net.SocketTimeoutException;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The error forms every job's screens read: ResponseHandler sends error "28"/"31" to login and
 * "13" to registration, shows the message or else the connection-error text, and receipts show
 * "message (error)".
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ErrorMapperTest {

    private final ErrorMapper mapper = new ErrorMapper();

    /**
     * Each test builds its own JSON or HTML body, since a ResponseBody can be read only once.
     */
    private static ResponseBody body(String text) {
        return ResponseBody.create(MediaType.get("application/json"), text);
    }

    @Test
    public void serverErrorBodyKeepsStatusCodeAndMessage() {
        // All four body fields are kept, with responseDate read as epoch milliseconds into
        // getTime.
        CustomException e = mapper.fromErrorBody(body("{\"status\":400,\"error\":\"28\",\"message\":\"login again\",\"responseDate\":1710880200000}"));
        assertEquals(400, e.getStatus());
        assertEquals("28", e.getError());
        assertEquals("login again", e.getMessage());
        assertEquals(1710880200000L, e.getTime());
    }

    @Test
    public void missingStatusTakesTheHttpCodeAndUnreadableBodyStaysAFailure() {
        // A body without a status takes the HTTP code passed in, here 401, and still keeps its
        // error code.
        assertEquals(401, mapper.fromErrorCode(401, body("{\"error\":\"13\"}")).getStatus());
        assertEquals("13", mapper.fromErrorCode(401, body("{\"error\":\"13\"}")).getError());
        ResponseBody html = body("<html>bad gateway</html>");
        // A non-JSON body gives no parsed response, and fromErrorBody falls back to status 500
        // with a null message.
        assertNull(mapper.parseBasicResponse(html));
        CustomException e = mapper.fromErrorBody(html);
        assertEquals(500, e.getStatus());
        assertNull(e.getMessage());
        // With no body at all, the given HTTP code becomes the status.
        assertEquals(502, mapper.fromResponse(502, null).getStatus());
        ResponseBody json = body("{\"status\":409,\"error\":\"25\"}");
        assertEquals("25", mapper.parseBasicResponse(json).getError());
        // A status inside the body is kept, and nothing replaces it with a default.
        assertEquals(409, mapper.fromErrorBody(json).getStatus());
    }

    @Test
    public void transportFailuresHaveNoMessageSoTheConnectionErrorIsShown() {
        // A transport exception becomes status 500, with the exception's message moved into the
        // error field and the message left null.
        CustomException e = mapper.fromThrowable(new SocketTimeoutException("timeout"));
        assertEquals(500, e.getStatus());
        assertEquals("timeout", e.getError());
        assertNull(e.getMessage());
        CustomException own = new CustomException(403, "31", "session ended");
        // An exception that is already a CustomException is returned as the same instance, so its
        // status, error and message survive.
        assertSame(own, mapper.mapThrowable(own));
        // Status 0 with no body and no exception is kept as 0, not replaced by 500.
        assertEquals(0, mapper.map(0, null, null).getStatus());
    }

    @Test
    public void responseFormsKeepTheirOwnFields() {
        LiveResponse<String> local = LiveResponse.of("stored profile");
        // parseErrorBody writes the error into the LiveResponse it is given and returns that same
        // object, so locally stored data stays readable beside the error.
        LiveResponse<String> result = mapper.parseErrorBody(body("{\"status\":400,\"error\":\"28\",\"message\":\"m\"}"), local);
        assertSame(local, result);
        assertEquals("stored profile", result.getData());
        assertEquals("28", result.getError());
        assertFalse(result.isSuccessful());
        LiveResponse<String> failed = mapper.mapExceptionOr(new SocketTimeoutException("timeout"), LiveResponse.of("x"));
        assertEquals(500, failed.getStatus());
        assertFalse(failed.isSuccessful());
    }
}
