/*
 * Wraps a nullable callback as a function; callback must be non-null when invoked.
 */
package app.summary

class CallbackRunner(@JvmField val callback: (() -> Unit)?) : () -> Unit {
    override fun invoke() {
        callback!!.invoke()
    }
}
