package app.summary

/**
 * Forwards to callback, discards its result and returns Unit.
 */
class CallbackWrapper(@JvmField val callback: () -> Unit) : () -> Unit {
    override fun invoke() {
        callback.invoke()
    }
}
