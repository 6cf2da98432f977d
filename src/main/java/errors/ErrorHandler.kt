package errors

import timber.log.Timber

/** Records an AppError that a screen has handled, so it still reaches the log. */
object ErrorHandler {
    fun handle(error: AppError) = Timber.e(error)
}
