/*
 * Supplies an OkHttp request body whose content is an immutable okio ByteString, sent whole with
 * the given media type.
 */
package app.http;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.BufferedSink;
import okio.ByteString;
import java.io.IOException;

public final class ByteStringBody extends RequestBody {
    public final ByteString content;

    public final MediaType mediaType;

    public ByteStringBody(MediaType mediaType, ByteString content) {
        this.content = content;
        this.mediaType = mediaType;
    }

    @Override
    public final long contentLength() {
        // The length is read from the ByteString itself, so it matches the bytes writeTo sends.
        return this.content.size();
    }

    @Override
    public final MediaType contentType() {
        return this.mediaType;
    }

    @Override
    public final void writeTo(BufferedSink sink) throws IOException {
        sink.write(this.content);
    }
}
