/*
 * Observes connection state: onStart for a connection and onUpdate with a list of Routes;
 * DEFAULT_OBSERVER holds a DefaultStateObserver instance.
 */
package app.http;

import java.util.List;
import okhttp3.Connection;
import okhttp3.Route;
import support.DefaultStateObserver;

public interface StateObserver {
    public static final DefaultStateObserver DEFAULT_OBSERVER = new DefaultStateObserver();

    void onStart(Connection connection);

    void onUpdate(Connection connection, List<Route> list);
}
