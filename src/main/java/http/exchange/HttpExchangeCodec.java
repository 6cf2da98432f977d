package http.exchange;

import java.io.IOException;

import ln.j0_2;
import ln.l0_2;

import app.http.b0_2;
import app.http.x_2;

/**
 * One HTTP request/response exchange: headers, request body, flush, response headers, response
 * body, finish. cancel() aborts it.
 */
public interface HttpExchangeCodec {
    void cancel();

    dn.i_2 connection();

    /**
     * contentLength is the length declared for the request body.
     */
    j0_2 createRequestBody(x_2 request, long contentLength) throws IOException;

    void finishResponse() throws IOException;

    void flushRequest() throws IOException;

    l0_2 openResponseBody(b0_2 response) throws IOException;

    b0_2.a_2 readResponseHeaders(boolean expectContinue) throws IOException;

    long requestContentLength(b0_2 response) throws IOException;

    void writeRequestHeaders(x_2 request) throws IOException;
}
