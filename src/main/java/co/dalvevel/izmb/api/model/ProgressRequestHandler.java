/*
 * Merges the progress of several ProgressRequestBody parts into one listener. start builds the
 * handler, and listen gives each part a PartProgressListener that shares the same counter arrays.
 * When a part writes, its listener calls forwardProgress, and reportProgress adds the bytes and
 * computes a percentage over the combined length before calling the outer listener. listen must
 * run before the parts are written, because ProgressRequestBody captures its listener when writing
 * begins.
 */
package co.dalvevel.izmb.api.model;

import co.dalvevel.sdk.ekyc.io.network.model.ProgressRequestListener;

import okhttp3.RequestBody;

import java.io.IOException;
import java.util.Arrays;
import java.util.List;

public class ProgressRequestHandler {
    private ProgressRequestListener listener;
    private List<ProgressRequestBody> requests;

    private ProgressRequestHandler(List<ProgressRequestBody> requests, ProgressRequestListener listener){
        this.requests = requests;
        this.listener = listener;
    }

    /**
     * Static entry point that PartProgressListener uses to reach the private reportProgress.
     */
    public static void forwardProgress(ProgressRequestHandler handler, long[] totalByteWritten, long[] bytesWritten, int[] progress, long contentLength, int bodiesCount, int[] offset, long byteWritten, long forthTotalByteWritten, long forthContentLength, int forthProgress) {
        handler.reportProgress(totalByteWritten, bytesWritten, progress, contentLength, bodiesCount, offset, byteWritten, forthTotalByteWritten, forthContentLength, forthProgress);
    }

    /**
     * Sum of all parts' lengths. An IOException from here ends listen before any part gets a
     * listener.
     */
    private long contentLength() throws IOException {
        long totalBytes = 0;
        for(RequestBody request : requests){
            totalBytes += request.contentLength();
        }
        return totalBytes;
    }

    /**
     * The counters are created once here, and the same arrays go into every PartProgressListener;
     * this is how separate parts add to one total.
     */
    private void listen() throws IOException {
        final long contentLength = contentLength();
        final int bodiesCount = requests.size();
        final long[] totalByteWritten = {0};
        final long[]                bytesWritten = {0};
        final int[]                 progress = {0};
        final int[]                 offset = {0};

        for(int i = 0; i < bodiesCount; i++){
            ProgressRequestBody request = requests.get(i);
            PartProgressListener partProgressListener = new PartProgressListener(this, totalByteWritten, bytesWritten, progress, contentLength, bodiesCount, offset);
            request.setListener(partProgressListener);
            offset[0] += progress[0];
        }
    }

    private void reportProgress(long[] totalByteWritten, long[] bytesWritten, int[] progress, long contentLength, int bodiesCount, int[] offset, long byteWritten, long forthTotalByteWritten, long forthContentLength, int forthProgress) {
        totalByteWritten[0] += byteWritten;
        bytesWritten[0] += byteWritten;
        // Integer math: with contentLength 1000, two parts and 500 bytes written, progress is
        // offset + 50.
        progress[0] = offset[0] + (int) ((bytesWritten[0] * 100) / (contentLength));
        // With no listener, or after dispose, the counters still advance but nothing is reported.
        if (listener != null)
            listener.onProgress(byteWritten, totalByteWritten[0], contentLength, progress[0]);
    }

    /**
     * Varargs form: wraps the array with Arrays.asList and delegates, just as the other overload
     * does for a list.
     */
    public static ProgressRequestHandler start(ProgressRequestListener listener, ProgressRequestBody ...requests){
        return start(Arrays.asList(requests), listener);
    }

    public static ProgressRequestHandler start(ProgressRequestListener listener, List<ProgressRequestBody> requests){
        return start(requests, listener);
    }

    /**
     * The handler is assigned before listen runs. On IOException the stack trace is printed and
     * the handler is still returned, with no part listening.
     */
    public static ProgressRequestHandler start(List<ProgressRequestBody> requests, ProgressRequestListener listener){
        ProgressRequestHandler handler = null;
        try {
            handler = new ProgressRequestHandler(requests, listener);
            handler.listen();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return handler;
    }

    /**
     * Clears references to the parts and the outer listener. Part listeners that are already
     * installed keep calling reportProgress, which then reports nothing.
     */
    public void dispose(){
        requests = null;
        listener = null;
    }

    public void setListener(ProgressRequestListener listener) {
        this.listener = listener;
    }
}
