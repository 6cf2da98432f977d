/*
 * Passes each message delivered on the given Looper's thread to a LocationMessageListener, and
 * logs and swallows anything the listener throws.
 */
package app.location;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

public final class LocationCollectionHandler extends Handler {
    public final LocationMessageListener listener;

    public LocationCollectionHandler(LocationMessageListener listener, Looper looper) {
        super(looper);
        this.listener = listener;
    }

    @Override
    public final void handleMessage(Message message) {
        // Catching Throwable stops a failing listener from escaping into the Looper's dispatch.
        // Only the error's toString is logged, with no stack trace.
        try {
            listener.onMessage(message);
        } catch (Throwable error) {
            Log.e("LocationCollectionCli", error.toString());
        }
    }
}
