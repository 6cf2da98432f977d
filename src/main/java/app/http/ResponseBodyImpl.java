package app.http;

import buffer.ByteSource;
import buffer.SourceBuffer;

public final class ResponseBodyImpl extends ResponseBody {

    public final ByteSource source;
    public final MediaType contentType;
    public final long contentLength;

    /**
     * Source is the last argument. The length is stored as given and never checked against the
     * source.
     */
    public ResponseBodyImpl(MediaType contentType, long contentLength, SourceBuffer source) {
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
    public final ByteSource source() {
        return this.source;
    }
}
