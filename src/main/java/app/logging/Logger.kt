package app.logging

import timber.log.Timber

/**
 * The app's log, written through Timber: messages take String.format arguments.
 */
object Logger {
    val instance: Logger get() = this

    fun d(message: String, vararg args: Any?) = Timber.d(message, *args)

    fun debug(message: String, vararg args: Any?) = Timber.d(message, *args)

    fun info(message: String, vararg args: Any?) = Timber.i(message, *args)

    fun log(message: String) = Timber.d(message)
}
