/*
 * Declares a cancellable, enqueueable HTTP call over an OkHttp Request, plus a factory that builds
 * OkHttp's RealCall for a request.
 */
package app.http;

import okhttp3.Request;
import okhttp3.internal.connection.RealCall;

public interface Call extends Cloneable {
    void cancel();

    boolean isCanceled();

    Request request();

    void enqueue(Callback callback);

    public interface CallFactory {
        RealCall newCall(Request request);
    }

}
