/*
 * Wraps one request body so its bytes pass through a ProgressSink on the way out, reporting
 * progress against that body's own length. Type and length are delegated to the wrapped body.
 * ProgressRequestHandler replaces the listener through setListener to merge several bodies into
 * one progress figure.
 */
package co.dalvevel.izmb.api.model;

import co.dalvevel.sdk.ekyc.io.network.model.ProgressRequestListener;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.BufferedSink;
import okio.Okio;

import java.io.IOException;

public class ProgressRequestBody extends RequestBody {
    private RequestBody requestBody;
    private ProgressRequestListener listener;

    public ProgressRequestBody(RequestBody requestBody, ProgressRequestListener listener){
        this.requestBody = requestBody;
        this.listener = listener;
    }

    @Override public MediaType contentType() {
        return requestBody.contentType();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        // The sink takes the listener present at this moment, so a setListener call after writing
        // has started does not reach it. Passing this makes the sink divide by the wrapped body's
        // length.
        BufferedSink sinkForth = Okio.buffer(new ProgressSink(sink, this, listener));
        requestBody.writeTo(sinkForth);
        // Flushes so that bytes still buffered reach the sink and are counted before writeTo
        // returns.
        sinkForth.flush();
    }

    public void setListener(ProgressRequestListener listener) {
        this.listener = listener;
    }

    @Override
    public long contentLength() throws IOException {
        return requestBody.contentLength();
    }
}
