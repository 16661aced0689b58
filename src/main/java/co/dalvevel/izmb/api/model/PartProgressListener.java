/*
 * Connects one part's progress callbacks to a ProgressRequestHandler. Every instance created for
 * the same handler receives the same one-element arrays. As a result, the running byte count,
 * progress and offset are shared across all parts and are updated by the handler on each
 * onProgress call.
 */
package co.dalvevel.izmb.api.model;

import co.dalvevel.sdk.ekyc.io.network.model.ProgressRequestListener;

// Forwards the progress of one part to the handler that combines all parts.
public final class PartProgressListener implements ProgressRequestListener {
    public final ProgressRequestHandler     handler;
    /**
     * One-element arrays act as shared mutable counters: the handler writes index 0, and every
     * part listener of that handler sees the same values.
     */
    public final long[]                totalByteWritten;

    public final long[]                bytesWritten;

    public final int[]                 progress;

    /**
     * Combined length of all parts, not of this part alone, so percentages are of the whole
     * upload.
     */
    public final long                  contentLength;

    /**
     * The number of parts.
     */
    public final int                   lenght;

    public final int[]                 offset;

    public PartProgressListener(final ProgressRequestHandler request, final long[] totalByteWritten, final long[] bytesWritten,
                         final int[] progress, final long contentLength, final int lenght, final int[] offset) {
        this.handler = request;
        this.totalByteWritten = totalByteWritten;
        this.bytesWritten = bytesWritten;
        this.progress = progress;
        this.contentLength = contentLength;
        this.lenght = lenght;
        this.offset = offset;
    }

    /**
     * Called once per write of this part. byteWritten is the size of that write, and
     * reportProgress adds it to the shared counters.
     */
    @Override public final void onProgress(long byteWritten, long forthTotalByteWritten, long forthContentLength,
                                     int forthProgress) {
        ProgressRequestHandler.forwardProgress(handler, this.totalByteWritten, this.bytesWritten, this.progress,
                this.contentLength, this.lenght, this.offset, byteWritten, forthTotalByteWritten, forthContentLength, forthProgress);
    }
}
