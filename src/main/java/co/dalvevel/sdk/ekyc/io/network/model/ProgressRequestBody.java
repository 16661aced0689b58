package co.dalvevel.sdk.ekyc.io.network.model;

import java.io.IOException;

import co.dalvevel.sdk.ekyc.io.progress.CountingSink;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.BufferedSink;
import okio.Okio;

/**
 * Wraps a body so its upload can be counted without changing its length or type.
 */
public class ProgressRequestBody extends RequestBody {
    private ProgressRequestListener listener;
    private RequestBody requestBody;

    public ProgressRequestBody(RequestBody requestBody) {
        this.requestBody = requestBody;
    }

    @Override
    public long contentLength() throws IOException {
        return requestBody.contentLength();
    }

    @Override
    public MediaType contentType() {
        return requestBody.contentType();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        // The listener is read here, so setListener must run before the body is written.
        BufferedSink progressSink = Okio.buffer(new CountingSink(sink, this, listener));
        requestBody.writeTo(progressSink);
        // Pushes buffered bytes to the real sink before returning. Without this the tail of the
        // body could be left unsent.
        progressSink.flush();
    }

    public void setListener(ProgressRequestListener listener) {
        this.listener = listener;
    }

}
