package errors

/** A technical failure of a step of the login; the login view model retries the step. */
class TechnicalError(message: String? = null) : RuntimeException(message)
