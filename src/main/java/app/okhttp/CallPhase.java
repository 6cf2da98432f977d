package app.okhttp;

/**
 * Step of a traced call: before it runs, then ended with a response or with an error.
 */
public enum CallPhase {
    PRE_EXEC,
    POST_EXEC_OK,
    POST_EXEC_ERR
}
