package errors

/** A failure that a screen handles itself (SynthesisFragment.onError), with its cause if any. */
open class AppError(message: String? = null, cause: Throwable? = null) : RuntimeException(message, cause)
