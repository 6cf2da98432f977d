package http.exchange;

import ln.f0_2;
import ln.h_2;

import app.http.c0_2;
import app.http.t_2;

/**
 * Response body over a source that is already open. The content type is kept as the raw header
 * string.
 */
public final class RealResponseBody extends c0_2 {
    public final long contentLength;
    public final String contentTypeValue;
    public final h_2 source;

    public RealResponseBody(String contentTypeValue, long contentLength, f0_2 source) {
        this.contentTypeValue = contentTypeValue;
        this.contentLength = contentLength;
        this.source = source;
    }

    @Override
    public final long e() {
        return this.contentLength;
    }

    @Override
    public final t_2 f() {
        String str = this.contentTypeValue;
        // A missing Content-Type gives a null media type. Otherwise the string is parsed again on
        // each call.
        if (str != null) {
            return t_2.a_2.b(str);
        }
        return null;
    }

    @Override
    public final h_2 g() {
        return this.source;
    }
}
