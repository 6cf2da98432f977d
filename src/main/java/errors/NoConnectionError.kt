package errors

/** The network could not be reached; the crash-report handler shows the connectivity error. */
object NoConnectionError : RuntimeException("No connection")
