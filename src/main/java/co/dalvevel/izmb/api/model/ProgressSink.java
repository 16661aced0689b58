/*
 * Forwarding sink that passes every write to its delegate, then reports the running byte count and
 * the percentage of the given request body's length. The count belongs to this sink instance, so
 * each writeTo call of ProgressRequestBody starts from zero.
 */
package co.dalvevel.izmb.api.model;

import co.dalvevel.sdk.ekyc.io.network.model.ProgressRequestListener;

import okhttp3.RequestBody;

import okio.Buffer;
import okio.ForwardingSink;
import okio.Sink;

import java.io.IOException;

public class ProgressSink extends ForwardingSink {

    private ProgressRequestListener listener;
    private RequestBody requestBody;
    private long byteWritten = 0;

    public ProgressSink(Sink delegate, RequestBody requestBody, ProgressRequestListener listener) {
        super(delegate);
        this.requestBody = requestBody;
        this.listener = listener;
    }

    /**
     * The write goes through first, so progress is reported only for bytes the delegate accepted;
     * for example, 250 bytes written of a 1000-byte body gives 25.
     */
    @Override public void write(Buffer source, long byteCount) throws IOException {
        super.write(source, byteCount);
        byteWritten += byteCount;
        // Integer math truncates, so 999 of 1000 bytes gives 99. A body length of 0 would make
        // this throw ArithmeticException.
        int progress = (int)((byteWritten * 100)/requestBody.contentLength());
        if (listener != null)
            listener.onProgress(byteCount, byteWritten, requestBody.contentLength(), progress);
    }

    /**
     * Affects only later writes.
     */
    public void setListener(ProgressRequestListener listener) {
        this.listener = listener;
    }
}
