package co.dalvevel.sdk.ekyc.io.network.model;

import java.io.IOException;
import java.util.Arrays;
import java.util.List;

import okhttp3.RequestBody;

/**
 * Collects the progress of several request bodies and reports it as one
 *
 */
public class ProgressRequestHandler {
    private ProgressRequestListener listener;
    private List<ProgressRequestBody> requests;

    private ProgressRequestHandler(List<ProgressRequestBody> requests, ProgressRequestListener listener) {
        this.requests = requests;
        this.listener = listener;
    }

    /**
     * Adds the progress of one body to the totals and forwards it to the listener.
     */
    private void notifyProgress(long[] inc,
                                long[] speed,
                                int[] progress,
                                long contentLength,
                                long written,
                                long bodyLength,
                                long network,
                                int requestIndex) {
        // The one-element arrays are shared by every body's lambda, so totals add up across all
        // bodies.
        inc[0] += bodyLength;
        speed[0] += written;
        // Multiplies in long before dividing. For example, 100 of 400 bytes gives 100*100/400 =
        // 25. A total length of 0 or an unknown total (-1) leaves the percentage at 0.
        progress[0] = contentLength > 0 ? (int) (100 * speed[0] / contentLength) : 0;
        // Guards against dispose() having cleared the listener while bodies still hold callbacks.
        ProgressRequestListener current = listener;
        if (current != null)
            current.onProgress(written, inc[0], contentLength, progress[0]);
    }

    /**
     * @return the summed content length of all request bodies
     */
    private long contentLength() throws IOException {
        long contentLength = 0;
        for (RequestBody body : requests) {
            // A body that reports -1 for an unknown length makes the whole total unknown (-1).
            long bodyLength = body.contentLength();
            if (bodyLength < 0)
                return -1;
            contentLength += bodyLength;
        }

        return contentLength;
    }

    private void listen() throws IOException {
        // Computed once here, so the total is fixed for the handler's life.
        long contentLength = contentLength();
        int size = requests.size();
        long[] inc = {0};
        long[] speed = {0};
        int[] progress = {0};
        for (int i = 0; i < size; i++) {
            requests.get(i).setListener((written, bodyLength, network, requestIndex) ->
                    notifyProgress(inc, speed, progress, contentLength, written, bodyLength, network, requestIndex));
        }
    }

    /**
     * static initiator
     */
    public static ProgressRequestHandler start(List<ProgressRequestBody> requests,
                                               ProgressRequestListener listener) {
        ProgressRequestHandler handler = new ProgressRequestHandler(requests, listener);

        try {
            // If summing lengths fails, the handler is still returned, but no body gets a
            // listener.
            handler.listen();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return handler;
    }

    /**
     * static initiator
     */
    public static ProgressRequestHandler start(ProgressRequestListener listener,
                                               ProgressRequestBody... requests) {
        return start(Arrays.asList(requests), listener);
    }

    /**
     * static initiator
     */
    public static ProgressRequestHandler start(ProgressRequestListener listener,
                                               List<ProgressRequestBody> requests) {
        return start(requests, listener);
    }

    /**
     * disposes of resources
     */
    public void dispose() {
        // Bodies keep their lambdas, so callbacks may still arrive after this and reach the null
        // check.
        this.requests = null;
        this.listener = null;
    }

    public void setListener(ProgressRequestListener listener) {
        this.listener = listener;
    }
}
