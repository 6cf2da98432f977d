package errors

/** The user has to sign in again; the crash-report handler opens the sign-in sheet. */
object ReauthenticationRequiredError : RuntimeException("Reauthentication required")
