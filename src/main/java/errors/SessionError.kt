package errors

/** The session is no longer valid; the crash-report handler hands it to the screen's SessionHandler. */
object SessionError : RuntimeException("Session error")
