package app.location;

import android.os.Message;

/**
 * Receives the messages that LocationCollectionHandler takes on its looper.
 */
public interface LocationMessageListener {
    void onMessage(Message message);
}
