/*
 * Supplies an OkHttp response body read from an okio Buffer, with content type and length given by
 * the caller rather than computed.
 */
package app.http;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSource;

public final class ResponseBodyImpl extends ResponseBody {

    public final BufferedSource source;
    public final MediaType contentType;
    public final long contentLength;

    /**
     * The reported length comes straight from contentLength, not from the buffer, so callers pass
     * the buffer's byte count, or -1 when it is unknown.
     */
    public ResponseBodyImpl(MediaType contentType, long contentLength, Buffer source) {
        this.source = source;
        this.contentType = contentType;
        this.contentLength = contentLength;
    }

    @Override
    public final long contentLength() {
        return this.contentLength;
    }

    @Override
    public final MediaType contentType() {
        return this.contentType;
    }

    @Override
    public final BufferedSource source() {
        return this.source;
    }
}
