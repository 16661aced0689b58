/*
 * Sends several request bodies back to back as one body and reports progress over their combined
 * length. writeTo streams each part through a counting wrapper around the same sink. The byte
 * counter is shared across parts, so the listener sees one percentage for the whole body. The
 * content type comes from the first part only.
 */
package co.dalvevel.izmb.api.model;

import co.dalvevel.sdk.ekyc.io.network.model.ProgressRequestListener;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;

import java.io.IOException;
import java.util.List;

public class ProgressMultipleRequestBody extends RequestBody {

    private ProgressRequestListener listener;
    private List<RequestBody> requests;

    public ProgressMultipleRequestBody(List<RequestBody> requests, ProgressRequestListener listener){
        this.requests = requests;
        this.listener = listener;
    }

    /**
     * An empty list makes get(0) throw.
     */
    @Override public MediaType contentType() {
        return requests.get(0).contentType();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        // Declared outside the loop so the count carries over from one part to the next. For
        // example, with parts of 300 and 700 bytes, all of the first plus 200 of the second give
        // 500 of 1000 and progress 50.
        final long[] totalByteWritten = {0};
        for(RequestBody request : requests){
            BufferedSink sinkForth = Okio.buffer(new ForwardingSink(sink) {

                @Override public void write(Buffer source, long byteCount) throws IOException {
                    super.write(source, byteCount);
                    totalByteWritten[0] += byteCount;
                    // contentLength() is summed again on every write; a total of 0 would make the
                    // division throw ArithmeticException.
                    int progress = (int)((totalByteWritten[0] * 100)/contentLength());
                    if (listener != null)
                        listener.onProgress(byteCount, totalByteWritten[0], contentLength(), progress);
                }
            });

            request.writeTo(sinkForth);
            // Flushing pushes bytes still held in this part's buffer through the counting wrapper
            // into sink. Each part is therefore written and counted before the next part starts.
            sinkForth.flush();
        }
    }

    public void setListener(ProgressRequestListener listener) {
        this.listener = listener;
    }

    /**
     * Adds up each part's length; a part that reports -1 for an unknown length is added as -1 too.
     */
    @Override
    public long contentLength() throws IOException {
        long totalBytes = 0;
        for(RequestBody request : requests){
            totalBytes += request.contentLength();
        }
        return totalBytes;
    }
}
