/*
 * ResponseBody built from a raw Content-Type string, a length and an already open BufferedSource.
 * It returns the length and source as given.
 */
package http.exchange;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import okio.BufferedSource;

public final class RealResponseBody extends ResponseBody {
    public final long contentLength;
    public final String contentTypeValue;
    public final BufferedSource source;

    public RealResponseBody(String contentTypeValue, long contentLength, BufferedSource source) {
        this.contentTypeValue = contentTypeValue;
        this.contentLength = contentLength;
        this.source = source;
    }

    @Override
    public final long contentLength() {
        return this.contentLength;
    }

    @Override
    public final MediaType contentType() {
        // Parses the stored header on each call, and returns null when none was given or when
        // MediaType.parse rejects a malformed value.
        String str = this.contentTypeValue;
        if (str != null) {
            return MediaType.parse(str);
        }
        return null;
    }

    @Override
    public final BufferedSource source() {
        return this.source;
    }
}
