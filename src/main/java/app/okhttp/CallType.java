package app.okhttp;

/**
 * How a traced call was started.
 */
public enum CallType {
    enqueue
}
