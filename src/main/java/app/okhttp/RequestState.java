/*
 * Describes a traced call through its request: URL, host and method come from that request. Sizes
 * are estimated from the network-level response by counting the request and status lines, the
 * header lines and any Content-Length value.
 */
package app.okhttp;

import java.util.List;
import java.util.Map;

import logging.AgentLog;
import app.http.Request;
import app.http.Response;
import agent.AgentFlags;

public final class RequestState extends CallState {

    /**
     * When this is null, getTypeName reports NA.
     */
    public final Request call;

    public RequestState(Request call, CallType callType) {
        super(callType);
        this.call = call;
    }

    @Override
    public String getTypeName() {
        return call != null ? Request.class.getSimpleName() : "NA";
    }

    @Override
    public String getUrl() {
        return AgentLog.sanitizeUrl(call.url().toString());
    }

    @Override
    public String getHost() {
        return call.url().host();
    }

    @Override
    public String getHttpMethod() {
        return call.method();
    }

    /**
     * Only the network response is measured. When it is null, the sizes keep their earlier values,
     * and any exception during counting resets both to -1.
     */
    public void captureSizes(Response response) {
        Response respConnection = response.networkResponse();
        if (respConnection != null) {
            try {
                Request request = respConnection.request();

                long protocolLength = respConnection.protocol().toString().length();
                int methodLength = request.method().length();
                // The request line is method, space, path with query, space, protocol and CRLF.
                // For GET /a over HTTP/1.1 that is 3+2+8+4 = 17, plus header bytes and 2 for the
                // blank line.
                this.requestSize = methodLength + request.url().url().getFile().length() + protocolLength + 4L + countHeaderBytes(request.headers().toMultimap()) + 2L;

                // The status line is protocol, code and message, plus two spaces and CRLF. For
                // example, HTTP/1.1 200 OK gives 8+3+2+4 = 17.
                this.responseSize = protocolLength + String.valueOf(respConnection.code()).length() + respConnection.message().length() + 4L + countHeaderBytes(respConnection.headers().toMultimap()) + 2L;
            } catch (Exception e) {
                if (AgentFlags.debug) {
                    AgentLog.logException("caa-aOkRequestStateParms", e.getMessage(), e);
                }
                this.requestSize = -1L;
                this.responseSize = -1L;
            }
        }
    }

    /**
     * Each value counts as key, colon, space, value and CRLF, so Host: x.com adds 4+4+5 = 13. A
     * Content-Length header also adds its first value as a number, which folds the body size into
     * the total. An unparsable value adds nothing beyond its line.
     */
    public long countHeaderBytes(Map<String, List<String>> headers) {
        long result = 0;
        for (Map.Entry<String, List<String>> e : headers.entrySet()) {
            // every header line repeats the key plus separators
            long keySize = e.getKey().length() + 4;
            for (String val : e.getValue()) {
                result += val.length() + keySize;
            }
            if ("Content-Length".equalsIgnoreCase(e.getKey()) && e.getValue().size() > 0) {
                try {
                    result += Long.parseLong(e.getValue().get(0));
                } catch (NumberFormatException nfe) {
                    if (AgentFlags.debug) {
                        AgentLog.logException("caa-aOkRequestStateParms", "invalid content length", nfe);
                    }
                }
            }
        }
        return result;
    }
}
