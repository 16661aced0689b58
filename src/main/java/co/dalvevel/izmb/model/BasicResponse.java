/*
 * Carries a response's status code, error text, message and response time, and judges success from
 * the status alone.
 */
package co.dalvevel.izmb.model;

public class BasicResponse {
    protected int status;
    protected String error;
    protected String message;
    /**
     * Neither constructor sets this, so it stays 0 until setResponseDate is called.
     */
    protected long responseDate;

    public BasicResponse() {
    }

    public BasicResponse(int status, String error, String message) {
        this.status = status;
        this.error = error;
        this.message = message;
    }

    public int getStatus() {
        return status;
    }

    public String getError() {
        return error;
    }

    public String getMessage() {
        return message;
    }

    public long getResponseDate() {
        return responseDate;
    }

    /**
     * Status 0 counts as success alongside any 2xx code: 0, 200 and 299 pass, while 199, 300 and
     * 404 fail.
     */
    public boolean isSuccessful() {
        return status == 0 || (status >= 200 && status < 300);
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setError(String error) {
        this.error = error;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setResponseDate(long responseDate) {
        this.responseDate = responseDate;
    }
}
