/*
 * Supplies an OkHttp request body from a slice of a byte array, reporting byteCount as its length
 * and writing exactly that slice to the sink.
 */
package app.http;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.BufferedSink;
import java.io.IOException;

public final class ByteArrayBody extends RequestBody {
    public final byte[] bytes;

    public final MediaType mediaType;
    public final int byteCount;
    public final int offset;


    /**
     * The offset and byteCount must describe a range inside bytes; contentLength reports
     * byteCount, so the length matches what writeTo emits.
     */
    public ByteArrayBody(MediaType mediaType, byte[] bytes, int byteCount, int offset) {
        this.bytes = bytes;
        this.mediaType = mediaType;
        this.byteCount = byteCount;
        this.offset = offset;
    }

    @Override
    public final long contentLength() {
        return (long) this.byteCount;
    }

    @Override
    public final MediaType contentType() {
        return this.mediaType;
    }

    @Override
    public final void writeTo(BufferedSink sink) throws IOException {
        sink.write(this.bytes, this.offset, this.byteCount);
    }
}
