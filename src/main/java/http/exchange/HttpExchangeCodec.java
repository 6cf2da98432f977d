/*
 * Contract for running one HTTP exchange over an OkHttp RealConnection. It writes request headers
 * and body, flushes, reads response headers and the body source, and finishes or cancels the
 * exchange. Most calls may throw IOException.
 */
package http.exchange;

import java.io.IOException;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.internal.connection.RealConnection;
import okio.Sink;
import okio.Source;

public interface HttpExchangeCodec {
    void cancel();

    RealConnection connection();

    Sink createRequestBody(Request request, long contentLength) throws IOException;

    void finishResponse() throws IOException;

    void flushRequest() throws IOException;

    Source openResponseBody(Response response) throws IOException;

    /**
     * expectContinue tells the reader that the request asked for a 100-continue reply before
     * sending its body.
     */
    Response.Builder readResponseHeaders(boolean expectContinue) throws IOException;

    long requestContentLength(Response response) throws IOException;

    void writeRequestHeaders(Request request) throws IOException;
}
