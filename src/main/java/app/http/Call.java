package app.http;

import connection.CallImpl;

public interface Call extends Cloneable {
    void cancel();

    boolean isCanceled();

    Request request();

    void enqueue(Callback callback);

    public interface CallFactory {
        /**
         * The factory's return type is the concrete CallImpl, not the Call interface.
         */
        CallImpl newCall(Request request);
    }

}
