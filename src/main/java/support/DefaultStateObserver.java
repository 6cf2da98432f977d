package support;

/**
 * Companion instance held by app.http.StateObserver.DEFAULT_OBSERVER; it has no members of its own.
 */
public final class DefaultStateObserver {
}
