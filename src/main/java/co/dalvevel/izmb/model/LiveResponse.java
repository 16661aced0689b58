/*
 * Response wrapper that adds a data payload and a progress state to BasicResponse. It is built
 * from a CustomException, from data with a state, or from any throwable, which is first turned
 * into a CustomException.
 */
package co.dalvevel.izmb.model;

public class LiveResponse<T> extends BasicResponse {

    private T data;
    private LiveResponseStatus liveStatus;

    public LiveResponse(CustomException e) {
        setStatus(e.getStatus());
        setError(e.getError());
        setMessage(e.getMessage());
        setResponseDate(e.getTime());

        liveStatus = LiveResponseStatus.FAILED;
    }

    public LiveResponse(T data, LiveResponseStatus liveStatus) {
        // A failed state only sets the status code to 500; error and message stay as BasicResponse
        // leaves them.
        if (liveStatus == LiveResponseStatus.FAILED)
            setStatus(500);
        this.data = data;
        this.liveStatus = liveStatus;
    }

    public static <K> LiveResponse<K> of(K data, LiveResponseStatus status) {
        return new LiveResponse<>(data, status);
    }

    public static <K> LiveResponse<K> of(K data) {
        return new LiveResponse<>(data, LiveResponseStatus.SUCCEED);
    }

    public static <K> LiveResponse<K> of(LiveResponseStatus status) {
        return new LiveResponse<>(null, status);
    }

    public static <K> LiveResponse<K> of(Throwable throwable) {
        if (throwable instanceof CustomException)
            return new LiveResponse<>(((CustomException) throwable));
        else {
            // The throwable's message becomes the error text with status 500; no message is set on
            // this exception.
            CustomException exception = new CustomException(500, throwable.getMessage(), throwable);
            return new LiveResponse<>(exception);
        }
    }

    public T getData() {
        return data;
    }

    public LiveResponseStatus getLiveStatus() {
        return liveStatus;
    }

    public boolean isFailed() {
        return liveStatus == LiveResponseStatus.FAILED;
    }

    public boolean isInProgress() {
        return liveStatus == LiveResponseStatus.IN_PROGRESS;
    }

    public boolean isNotInProgress() {
        return !isInProgress();
    }

    public boolean isSucceeded() {
        return liveStatus == LiveResponseStatus.SUCCEED;
    }

    /**
     * Decides by isSuccessful from BasicResponse, not by liveStatus; the copy keeps status, error
     * and message but not the response date.
     */
    public CustomException toCustomException() {
        if (isSuccessful())
            return null;
        return new CustomException(getStatus(), getError(), getMessage());
    }
}
